/*
 * Asks for the phone-state permission and then routes the user on, carrying the missed-call flag
 * in the "missed_call" extra. checkPhonePermission opens OverlayPermissionActivity when drawing
 * over other apps is not allowed, otherwise MainActivity. Raw permission results go to
 * SharedUtils.forwardPermissionResult with this activity as callback. onDenied handles request
 * code 123, and onActivityResult repeats the check when a result for code 123 comes back.
 */
package app.phonecalls.dialer.contacts.activities;

import actions.DeferredAction;

import helpers.RationaleHelper;

import permissions.AfterGranted;
import permissions.PermissionCallback;
import permissions.RationaleCallback;
import permissions.SettingsDialog;

import databinding.PermissionsBinding;

import lazyinit.BindingInitializer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import com.facebook.imageutils.b_2;

import actions.ClickAction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import common.BaseActivity;

import utils.SharedUtils;

import lazy.LazyMode;
import lazy.LazyProvider;
import lazy.LazyValue;

public final class PermissionsActivity extends BaseActivity implements PermissionCallback, RationaleCallback {
    public static final int DEFAULT_MODE;
    public boolean fromMissedCall;
    public final Object bindingLazy = LazyProvider.create(LazyMode.NONE, new BindingInitializer(this, 11));
    /**
     * Only READ_PHONE_STATE is listed, and checkPhonePermission tests the same permission by name.
     */
    public final String[] requiredPermissions = {"android.permission.READ_PHONE_STATE"};

    static {
        DEFAULT_MODE = 0;
    }

    @AfterGranted(123)
    private final void checkPhonePermission() {
        // When this test fails the method does nothing, and the screen stays open.
        if (b_2.h0(this, "android.permission.READ_PHONE_STATE")) {
            // Settings.canDrawOverlays decides the next screen: OverlayPermissionActivity without
            // overlay permission, MainActivity with it.
            if (!Settings.canDrawOverlays(this)) {
                Intent intent = new Intent(this, OverlayPermissionActivity.class);
                intent.putExtra("missed_call", fromMissedCall);
                startActivity(intent);
                // A zero delay still defers DeferredAction to a later message on the main looper,
                // so it runs after startActivity has been called.
                new Handler(Looper.getMainLooper()).postDelayed(new DeferredAction(this, 27), 0L);
            } else {
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("missed_call", fromMissedCall);
                startActivity(intent);
                new Handler(Looper.getMainLooper()).postDelayed(new DeferredAction(this, 27), 0L);
            }
        }
    }

    // Opens the app settings dialog once a denied permission no longer needs a rationale.
    @Override
    public final void onDenied(int requestCode, List perms) {
        if (requestCode == 123) {
            RationaleHelper helper = RationaleHelper.of(this);
            Iterator iterator = perms.iterator();
            // Returns as soon as the iterator is exhausted; the dialog is reached only when some
            // permission has shouldShowRationale false. Example: an empty list returns at once,
            // and a list where every entry needs a rationale also returns.
            do {
                if (!iterator.hasNext()) {
                    return;
                }
            } while (helper.shouldShowRationale((String) iterator.next()));
            // TextUtils.isEmpty(null) is true, so all four texts come from the resources named
            // here.
            String rationale = TextUtils.isEmpty(null) ? getString(2131952023) : null;
            String title = TextUtils.isEmpty(null) ? getString(2131952085) : null;
            String positiveButton = TextUtils.isEmpty(null) ? getString(android.R.string.ok) : null;
            String negativeButton = TextUtils.isEmpty(null) ? getString(android.R.string.cancel) : null;
            // Passes request code 123, the same code onDenied and onActivityResult check.
            new SettingsDialog(this, 2132017444, rationale, title, positiveButton, negativeButton, 123).show();
        }
    }

    @Override
    public final void handlePermissionList(ArrayList list) {}

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 123) {
            checkPhonePermission();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Object lazyBinding = bindingLazy;
        setContentView(((PermissionsBinding) ((LazyValue) lazyBinding).getValue()).root);
        fromMissedCall = b_2.Y(this, "missed_call");
        ((PermissionsBinding) ((LazyValue) lazyBinding).getValue()).allowButton.setOnClickListener(new ClickAction(this, 8));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the raw arrays on with this activity as the callback target, so onDenied can
        // receive the refused permissions.
        SharedUtils.forwardPermissionResult(requestCode, permissions, grantResults, this);
    }
}
