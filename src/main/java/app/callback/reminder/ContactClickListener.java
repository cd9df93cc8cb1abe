/*
 * Routes a view click to one of several screen handlers, chosen by the action index fixed at
 * construction, and casts the untyped target to the type that branch expects. The branches send a
 * preset SMS, type a zero on the keypad, ask to become the default dialer, share the app link,
 * send DTMF 3, ask whether to retry a permission, or close a screen. If the target and action are
 * paired wrongly, the click fails with ClassCastException; construction itself does not fail. If a
 * Kotlin lateinit field on the owning fragment is still unset, the branch throws
 * UninitializedPropertyAccessException.
 */
package app.callback.reminder;

import roles.RoleIntentFactory;

import contacts.fragments.KeypadFragment;
import contacts.fragments.RecentFragment;
import contacts.fragments.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;
import app.analytics.Analytics;
import app.analytics.AnalyticsEvents;
import app.dialer.util.CallUtilsKt;
import app.dialer.util.DialerExtensionsKt;
import app.ui.binding.LayoutBinding;

import androidx.activity.result.ActivityResultLauncher;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.phonecalls.dialer.contacts.R;
import app.phonecalls.dialer.contacts.activities.CallScreenActivity;
import app.phonecalls.dialer.contacts.activities.ContactDetailActivity;
import app.phonecalls.dialer.contacts.activities.PrivacyPolicyActivity;
import app.phonecalls.dialer.contacts.settings.activities.WallpaperActivity;

// Shared click listener; the action index selects which screen's handler runs on the target.
public final class ContactClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 6 have their own cases, and every other value,
     * negatives included, goes to the privacy-policy branch.
     */
    public final int action;
    /**
     * Held as Object and cast inside each branch, so the caller must pass the screen instance that
     * matches the action.
     */
    public final Object target;

    public ContactClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // Each case ends in a return or a throw, so no branch falls through into the next.
        switch (this.action) {
            case 0:
                SearchFilterFragment iFilterFragment = (SearchFilterFragment) this.target;
                // The context and the binding are checked in turn, and if either is null the
                // branch throws and no SMS is sent.
                Context context = iFilterFragment.mContext;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                LayoutBinding keypadBinding = iFilterFragment.binding;
                if (keypadBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The body is the first preset's text, and an empty field gives an empty message.
                CallUtilsKt.sendSmsWithText(context, keypadBinding.presetCheck1.getText().toString());
                return;
            case 1:
                KeypadFragment keypadFragment = (KeypadFragment) this.target;
                // Sound index 1 goes with the digit zero. The keypad branches in the sibling
                // listeners pair 2 with one, 3 with two and 4 with three.
                keypadFragment.playSound(1);
                Context context2 = keypadFragment.mContext;
                if (context2 != null) {
                    // The digit comes from a string resource resolved through the fragment's
                    // context. Every appendToDisplay call in these listeners passes true.
                    keypadFragment.appendToDisplay(DialerExtensionsKt.getStringResource(R.string.key_zero, context2), true);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
            case 2:
                RecentFragment recentsFragment = (RecentFragment) this.target;
                // An exception from building or launching the request, including an unset launcher
                // or context inside the try, lands in the catch and shows a toast instead.
                try {
                    // API 29 and above request the dialer role through the role manager, and older
                    // releases use the telecom change-default-dialer intent naming this package.
                    // Both routes return through the fragment's dialerResultLauncher.
                    if (Build.VERSION.SDK_INT >= 29) {
                        ActivityResultLauncher<Intent> activityResultLauncher2 = recentsFragment.dialerResultLauncher;
                        if (activityResultLauncher2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dialerResultLauncher");
                            throw null;
                        }
                        Context context3 = recentsFragment.mContext;
                        if (context3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mContext");
                            throw null;
                        }
                        Intent intentCreateRequestRoleIntent = RoleIntentFactory.create(CallUtilsKt.getRoleManager(context3));
                        Intrinsics.checkNotNullExpressionValue(intentCreateRequestRoleIntent, "createRequestRoleIntent(...)");
                        activityResultLauncher2.launch(intentCreateRequestRoleIntent);
                    } else {
                        Intent intent = new Intent("android.telecom.action.CHANGE_DEFAULT_DIALER");
                        intent.putExtra("android.telecom.extra.CHANGE_DEFAULT_DIALER_PACKAGE_NAME", "app.phonecalls.dialer.contacts");
                        ActivityResultLauncher<Intent> activityResultLauncher = recentsFragment.dialerResultLauncher;
                        if (activityResultLauncher == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dialerResultLauncher");
                            throw null;
                        }
                        activityResultLauncher.launch(intent);
                    }
                } catch (Exception unused) {
                    // If mContext is also null here, the catch block throws too, because the toast
                    // needs a context.
                    Context context5 = recentsFragment.mContext;
                    if (context5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                    DialerExtensionsKt.showToastResource(R.string.call_log_permission_error, context5);
                }
                return;
            case 3:
                // The share event is recorded before the context check, so it is logged even when
                // this branch then throws.
                Analytics.event = AnalyticsEvents.of("shareapp");
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                Context context4 = settingsFragment.mContext;
                if (context4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                // If starting the chooser fails, the exception is swallowed and the user sees
                // nothing.
                try {
                    Intent intent2 = new Intent("android.intent.action.SEND");
                    intent2.setType("text/plain");
                    intent2.putExtra("android.intent.extra.SUBJECT", context4.getResources().getString(R.string.app_name));
                    // The text is "Download", the app name, a fixed phrase, and then the store URL
                    // built from this package name, joined directly after the phrase and followed
                    // by two newlines and a space.
                    intent2.putExtra("android.intent.extra.TEXT", "Download " + DialerExtensionsKt.getStringResource(R.string.app_name, context4) + " on Google Play, It's an amazing app." + ("http://play.google.com/store/apps/details?id=" + context4.getPackageName()) + "\n\n ");
                    context4.startActivity(Intent.createChooser(intent2, "Choose One"));
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 4:
                int i = WallpaperActivity.DEFAULT_POSITION;
                ((WallpaperActivity) this.target).requestDefaultDialer();
                return;
            case 5:
                int i2 = CallScreenActivity.DEFAULT_ID;
                ((CallScreenActivity) this.target).sendDtmfTone('3');
                return;
            case 6:
                int i3 = ContactDetailActivity.defaultRequestCode;
                ContactDetailActivity contactDetailActivity = (ContactDetailActivity) this.target;
                // The title and both button labels are resolved with the activity as context. Yes
                // passes the activity to a retry listener, no uses a cancel listener, and the
                // cancelable flag also lets the user dismiss the dialog with back or an outside
                // tap.
                String stringResource = DialerExtensionsKt.getStringResource(R.string.dialog_permission, contactDetailActivity);
                String stringResource2 = DialerExtensionsKt.getStringResource(R.string.yes, contactDetailActivity);
                String stringResource3 = DialerExtensionsKt.getStringResource(R.string.no, contactDetailActivity);
                AlertDialog.Builder builder = new AlertDialog.Builder(contactDetailActivity);
                builder.setTitle(stringResource);
                builder.setCancelable(true);
                builder.setPositiveButton(stringResource2, new ContactDetailActivity.RetryPermissionClickListener(contactDetailActivity));
                builder.setNegativeButton(stringResource3, new ContactDetailActivity.CancelDialogClickListener());
                builder.create().show();
                return;
            // Reached for any action value not matched above.
            default:
                int i4 = PrivacyPolicyActivity.defaultValue;
                ((PrivacyPolicyActivity) this.target).finish();
                return;
        }
    }
}
