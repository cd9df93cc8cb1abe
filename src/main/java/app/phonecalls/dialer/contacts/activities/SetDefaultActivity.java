/*
 * Screen that behaves in one of two ways, depending on fromMain, which onCreate derives with the
 * "from_main" key. continueToMain either finishes this screen or starts MainActivity and posts a
 * DeferredAction 500 ms later. onCreate also sets the header title from a format string and
 * attaches SetDefaultClickListener variants 0, 1 and 2 to the close, continue and action buttons.
 * It then registers a result launcher and adds a back-press handler.
 */
package app.phonecalls.dialer.contacts.activities;

import actions.DeferredAction;

import databinding.SetDefaultBinding;

import handlers.BackPressHandler;

import lazyinit.BindingInitializer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import navigation.BackDispatcher;

import com.facebook.imageutils.b_2;
import com.google.android.material.textview.MaterialTextView;

import launch.ResultLauncher;

import contracts.ResultContract;

import java.util.Arrays;

import common.BaseActivity;
import common.SetDefaultClickListener;

import results.ResultHandler;

import lazy.LazyMode;
import lazy.LazyProvider;
import lazy.LazyValue;

public final class SetDefaultActivity extends BaseActivity {
    public static final int DEFAULT_MODE;
    public ResultLauncher defaultDialerLauncher;
    public boolean fromMain;
    public final Object bindingLazy = LazyProvider.create(LazyMode.NONE, new BindingInitializer(this, 13));

    static {
        DEFAULT_MODE = 0;
    }

    /**
     * With fromMain true this screen only finishes; otherwise MainActivity is started.
     */
    public final void continueToMain() {
        if (fromMain) {
            finish();
            return;
        }
        startActivity(new Intent(this, MainActivity.class));
        // DeferredAction runs on the main thread 500 ms after MainActivity is started.
        new Handler(Looper.getMainLooper()).postDelayed(new DeferredAction(this, 27), 500L);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().root);
        fromMain = b_2.Y(this, "from_main");
        // closeLabel and closeButton receive fromMain and continueButton its negation, so the two
        // groups always get opposite values.
        b_2.i0(getBinding().closeLabel, fromMain);
        b_2.i0(getBinding().closeButton, fromMain);
        b_2.i0(getBinding().continueButton, !fromMain);
        ((MaterialTextView) getBinding().header.titleText)
                .setText(String.format(b_2.J0(this, 2131952054),
                Arrays.copyOf(new Object[]{b_2.J0(this, 2131951663)}, 1)));
        getBinding().closeButton.setOnClickListener(new SetDefaultClickListener(this, 0));
        getBinding().continueButton.setOnClickListener(new SetDefaultClickListener(this, 1));
        getBinding().actionButton.setOnClickListener(new SetDefaultClickListener(this, 2));
        // Stored in defaultDialerLauncher, which stays null until onCreate has run.
        defaultDialerLauncher = (ResultLauncher) registerForResult(new ResultContract(2), new ResultHandler(this, 26));
        BackDispatcher dispatcher = getBackDispatcher();
        BackPressHandler handler = new BackPressHandler(this, 14);
        dispatcher.addCallback(handler);
    }

    /**
     * Every call goes through the same lazy holder, so the binding is created on first use.
     */
    public final SetDefaultBinding getBinding() {
        return (SetDefaultBinding) ((LazyValue) bindingLazy).getValue();
    }
}
