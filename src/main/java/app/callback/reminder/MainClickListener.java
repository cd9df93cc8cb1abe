/*
 * Routes a click to one of thirteen handlers chosen by the action index, casting the untyped
 * target to each branch's type. The branches cover the third preset SMS, opening the contact
 * screen, typing a two, refreshing the recents empty state, opening a settings entry, a
 * permission-onboarding step, default-dialer requests, closing screens, a paging cache action, a
 * date-picker toggle, and answering or hanging up a call. The onboarding branch is the most
 * involved. Depending on permissionStep, it either watches the overlay permission and opens its
 * settings page, or reads a config flag to choose between requesting phone permissions and first
 * asking to become the default dialer.
 */
package app.callback.reminder;

import roles.RoleIntentFactory;

import contacts.fragments.KeypadFragment;
import contacts.fragments.RecentFragment;
import contacts.fragments.SettingsFragment;
import contacts.fragments.FavoriteFragment;

import kotlin.jvm.internal.Intrinsics;
import app.dialer.util.CallUtilsKt;
import app.dialer.util.DialerExtensionsKt;
import app.ui.binding.LayoutBinding;
import app.calls.CallManager;
import app.calls.answer.CallAnswerHelper;
import app.overlay.DelayedAction;
import app.overlay.OverlayWatchListener;
import app.ui.listeners.PagingCacheClearAction;

import androidx.activity.result.ActivityResultLauncher;


import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telecom.Call;
import android.view.View;

import app.phonecalls.dialer.contacts.R;
import app.phonecalls.dialer.contacts.activities.CallScreenActivity;
import app.phonecalls.dialer.contacts.activities.ContactActivity;
import app.phonecalls.dialer.contacts.permissions.activities.AskPermissionsActivity;
import app.phonecalls.dialer.contacts.permissions.activities.SetDefaultActivity;
import app.phonecalls.dialer.contacts.settings.activities.BlockedNumberActivity;
import app.phonecalls.dialer.contacts.settings.activities.FlashOnCallActivity;
import app.phonecalls.dialer.contacts.settings.activities.QuickResponseActivity;
import app.phonecalls.dialer.contacts.settings.activities.WallpaperActivity;

import org.json.JSONObject;

// Shared click listener; the action index selects which screen's handler runs on the target.
public final class MainClickListener implements View.OnClickListener {
    /**
     * Values 0 to 11 have cases, and any other value runs the call-screen branch.
     */
    public final int action;
    public final Object target;

    public MainClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                SearchFilterFragment iFilterFragment = (SearchFilterFragment) this.target;
                Context context = iFilterFragment.mContext;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                LayoutBinding keypadBinding = iFilterFragment.binding;
                if (keypadBinding != null) {
                    CallUtilsKt.sendSmsWithText(context, keypadBinding.presetCheck3.getText().toString());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                FavoriteFragment favoriteFragment = (FavoriteFragment) this.target;
                Context context2 = favoriteFragment.mContext;
                if (context2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                // The contact screen is started through the fragment's own launcher, so its result
                // returns to that launcher's callback.
                ActivityResultLauncher<Intent> activityResultLauncher = favoriteFragment.activityResultLauncher;
                if (activityResultLauncher != null) {
                    activityResultLauncher.launch(new Intent(context2, ContactActivity.class));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("activityResultLauncher");
                    throw null;
                }
            case 2:
                KeypadFragment keypadFragment = (KeypadFragment) this.target;
                // Sound index 3 goes with the digit two.
                keypadFragment.playSound(3);
                Context context3 = keypadFragment.mContext;
                if (context3 != null) {
                    keypadFragment.appendToDisplay(DialerExtensionsKt.getStringResource(R.string.key_two, context3), true);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
            case 3:
                RecentFragment recentsFragment = (RecentFragment) this.target;
                // Passes the fragment's own listVisible flag back into updateEmptyState.
                recentsFragment.updateEmptyState(recentsFragment.listVisible);
                return;
            case 4:
                SettingsFragment qRFragment = (SettingsFragment) this.target;
                // menuIndex is set to 1 before launchSelectedActivity is called, and that method
                // takes no argument.
                qRFragment.menuIndex = 1;
                qRFragment.launchSelectedActivity();
                return;
            case 5:
                AskPermissionsActivity askPermissionsActivity = (AskPermissionsActivity) this.target;
                // Any non-zero permissionStep takes the overlay path, and step 0 falls through to
                // the default-dialer logic below.
                if (askPermissionsActivity.permissionStep != 0) {
                    // Watching the system_alert_window op for this package starts before the
                    // settings page opens, so OverlayWatchListener is registered while the user is
                    // on that page.
                    CallUtilsKt.getAppOpsManager(askPermissionsActivity).startWatchingMode("android:system_alert_window", "app.phonecalls.dialer.contacts", new OverlayWatchListener(askPermissionsActivity));
                    Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:app.phonecalls.dialer.contacts"));
                    androidx.activity.result.ActivityResultLauncher permissionLauncher = askPermissionsActivity.overlayPermissionLauncher;
                    if (permissionLauncher != null) {
                        permissionLauncher.launch(intent);
                        // After the launch, a DelayedAction for this activity with index 0 is
                        // posted to the main looper to run 500 ms later.
                        new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(askPermissionsActivity, 0), 500L);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("overlayPermissionLauncher");
                        throw null;
                    }
                }
                // Reads askSetDefaultOnPermissions from the returned JSON object. Any exception
                // from the lookup, such as a missing key, leaves the flag true.
                JSONObject config = d8.G_2.c();
                boolean z;
                try {
                    String string = "askSetDefaultOnPermissions";
                    z = config.getBoolean(string);
                } catch (Exception unused) {
                    z = true;
                }
                // When the flag is false, phone permissions are requested directly and the
                // default-dialer prompt is skipped.
                if (!z) {
                    askPermissionsActivity.requestPhonePermissions();
                    return;
                }
                // When call-log permissions are already held, the flow goes straight to
                // requestPhonePermissions; otherwise it asks to become the default dialer first.
                if (!CallUtilsKt.hasCallLogPermissions(askPermissionsActivity)) {
                    // API 29 and above use the role request and older versions the telecom intent.
                    // Any exception, including an unset launcher, ends in the call-log error
                    // toast.
                    try {
                        if (Build.VERSION.SDK_INT >= 29) {
                            androidx.activity.result.ActivityResultLauncher dialerLauncher = askPermissionsActivity.dialerResultLauncher;
                            if (dialerLauncher == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("dialerResultLauncher");
                                throw null;
                            }
                            Intent intentCreateRequestRoleIntent = RoleIntentFactory.create(CallUtilsKt.getRoleManager(askPermissionsActivity));
                            Intrinsics.checkNotNullExpressionValue(intentCreateRequestRoleIntent, "createRequestRoleIntent(...)");
                            dialerLauncher.launch(intentCreateRequestRoleIntent);
                        } else {
                            Intent intent2 = new Intent("android.telecom.action.CHANGE_DEFAULT_DIALER");
                            intent2.putExtra("android.telecom.extra.CHANGE_DEFAULT_DIALER_PACKAGE_NAME", "app.phonecalls.dialer.contacts");
                            androidx.activity.result.ActivityResultLauncher dialerLauncher = askPermissionsActivity.dialerResultLauncher;
                            if (dialerLauncher == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("dialerResultLauncher");
                                throw null;
                            }
                            dialerLauncher.launch(intent2);
                        }
                    } catch (Exception unused2) {
                        DialerExtensionsKt.showToastResource(R.string.call_log_permission_error, askPermissionsActivity);
                    }
                    return;
                } else {
                    askPermissionsActivity.requestPhonePermissions();
                    return;
                }
            case 6:
                int i = BlockedNumberActivity.DEFAULT_STATE;
                ((BlockedNumberActivity) this.target).requestDefaultDialer();
                return;
            case 7:
                int i2 = FlashOnCallActivity.NO_FLAGS;
                ((FlashOnCallActivity) this.target).finish();
                return;
            case 8:
                int i3 = QuickResponseActivity.DEFAULT_INDEX;
                ((QuickResponseActivity) this.target).finish();
                return;
            case 9:
                WallpaperActivity wallpaperActivity = (WallpaperActivity) this.target;
                androidx.activity.result.ActivityResultLauncher resultLauncher = wallpaperActivity.dialerResultLauncher;
                if (resultLauncher == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialerResultLauncher");
                    throw null;
                }
                // Opens SetDefaultActivity with from_main set to true, and the result returns
                // through dialerResultLauncher.
                Intent intent3 = new Intent(wallpaperActivity, SetDefaultActivity.class);
                intent3.putExtra("from_main", true);
                resultLauncher.launch(intent3);
                return;
            case 10:
                ((PagingCacheClearAction) this.target).a();
                return;
            case 11:
                com.google.android.material.datepicker.d_2 datePicker = (com.google.android.material.datepicker.d_2) this.target;
                datePicker.L.setEnabled(datePicker.c().K());
                datePicker.J.toggle();
                // y flips between the two states: 1 becomes 0, and any other value becomes 1.
                datePicker.y = datePicker.y == 1 ? 0 : 1;
                datePicker.h(datePicker.J);
                datePicker.g();
                return;
            default:
                CallScreenActivity callScreenActivity = (CallScreenActivity) this.target;
                // When swapButtons is true, the click hangs up the call; otherwise it answers.
                if (callScreenActivity.swapButtons) {
                    CallScreenActivity.hangUpCall(callScreenActivity);
                    return;
                }
                // Answers with video state 0 (audio only) only if CallManager.call is set, then
                // stops CallAnswerHelper whether or not there was a call.
                Call call = CallManager.call;
                if (call != null) {
                    call.answer(0);
                }
                CallAnswerHelper.stop();
                return;
        }
    }
}
