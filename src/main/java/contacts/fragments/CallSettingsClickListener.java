/*
 * Routes a click to one of five actions; the constructor's int chooses the action, and the stored
 * object must match the type that case casts to. Kind 0 opens the system call settings when some
 * app can handle them, and shows a toast when none can. Kind 1 opens the default-dialer screen
 * through the activity's result launcher, 2 saves and applies the chosen theme, and 3 sends a star
 * tone. Any other value flags a refresh and shows a layout on the main screen.
 */
package contacts.fragments;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.analytics.Analytics;
import app.phonecalls.dialer.contacts.activities.CallScreenActivity;
import app.phonecalls.dialer.contacts.activities.MainActivity;
import app.phonecalls.dialer.contacts.permissions.activities.SetDefaultActivity;
import app.phonecalls.dialer.contacts.settings.activities.CallButtonActivity;
import app.phonecalls.dialer.contacts.settings.activities.ThemeActivity;
import app.analytics.AnalyticsEvents;
import app.dialer.util.DialerExtensionsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.ActivityResultLauncher;
import state.AppState;
import themes.ThemeUtils;

public final class CallSettingsClickListener implements View.OnClickListener {
    // Selects the handler for the object passed as target
    public final int kind;
    public final Object target;

    public CallSettingsClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                // An implicit action intent, so the screen shown depends on which installed app
                // resolves it.
                Intent intent = new Intent("android.telecom.action.SHOW_CALL_SETTINGS");
                SettingsFragment settingsFragment = (SettingsFragment) obj;
                Context context = settingsFragment.mContext;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                } else if (intent.resolveActivity(context.getPackageManager()) != null) {
                    settingsFragment.startActivity(intent);
                    Analytics.lastEvent = AnalyticsEvents.create("sim");
                    return;
                } else {
                    Context context2 = settingsFragment.mContext;
                    if (context2 != null) {
                        // With no handler for the intent, the user gets a resource toast, and no
                        // event is recorded.
                        DialerExtensionsKt.showToastResource(2131952113, context2);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                }
            case 1:
                CallButtonActivity callButtonActivity = (CallButtonActivity) obj;
                ActivityResultLauncher launchOnlyLauncher = callButtonActivity.dialerResultLauncher;
                // The launcher field must be set before any click. If it is null, the property
                // exception below is thrown instead.
                if (launchOnlyLauncher != null) {
                    Intent intent2 = new Intent(callButtonActivity, SetDefaultActivity.class);
                    // Marks the launch as coming from the main flow so the opened screen can tell
                    // where it was started from.
                    intent2.putExtra("from_main", true);
                    launchOnlyLauncher.launch(intent2);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("dialerResultLauncher");
                throw null;
            case 2:
                ThemeActivity themeActivity = (ThemeActivity) obj;
                // The mode is saved under "app_theme" before it is applied, so the saved value and
                // the live theme agree even if applyTheme recreates the activity.
                DialerExtensionsKt.setPrefInt(themeActivity, themeActivity.themeMode, "app_theme");
                ThemeUtils.applyTheme(themeActivity.themeMode, themeActivity);
                return;
            case 3:
                int i = CallScreenActivity.DEFAULT_ID;
                ((CallScreenActivity) obj).sendDtmfTone('*');
                return;
            default:
                String tag = MainActivity.currentFragmentTag;
                // The global flag is set before the layout is made visible.
                AppState.refreshRequested = true;
                DialerExtensionsKt.setVisibleOrGone(((MainActivity) obj).getBinding().rightLayout, true);
                return;
        }
    }
}
