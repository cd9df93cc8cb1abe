/*
 * Activity that shows its layout through a lazily created binding and keeps a missed-call flag.
 * onCreate then attaches a ClickAction to the allow button and registers a result launcher backed
 * by a ResultHandler.
 */
package app.phonecalls.dialer.contacts.activities;

import databinding.OverlayPermissionBinding;

import lazyinit.BindingInitializer;

import android.os.Bundle;

import com.facebook.imageutils.b_2;

import compat.CompatActivity;

import actions.ClickAction;

import contracts.ResultContract;

import launch.ResultLauncher;

import results.ResultHandler;

import lazy.LazyMode;
import lazy.LazyProvider;
import lazy.LazyValue;

public final class OverlayPermissionActivity extends CompatActivity {
    public static final int DEFAULT_MODE;
    public boolean fromMissedCall;
    public ResultLauncher overlayLauncher;
    /**
     * Created on first getValue() through BindingInitializer; onCreate reads it twice, before
     * setting content and before wiring the button.
     */
    public final Object bindingLazy = LazyProvider.create(LazyMode.NONE, new BindingInitializer(this, 10));

    static {
        DEFAULT_MODE = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Object lazyBinding = bindingLazy;
        setContentView(((OverlayPermissionBinding) ((LazyValue) lazyBinding).getValue()).root);
        fromMissedCall = b_2.Y(this, "missed_call");
        ((OverlayPermissionBinding) ((LazyValue) lazyBinding).getValue()).allowButton.setOnClickListener(new ClickAction(this, 7));
        // Stored in overlayLauncher, which stays null until onCreate has run.
        overlayLauncher = (ResultLauncher) registerForResult(new ResultContract(2), new ResultHandler(this, 25));
    }
}
