/*
 * Routes a click to one of six actions by the constructor's int, casting the stored object to the
 * type that case expects. Kind 0 opens the system sound settings when a handler exists, 1 asks for
 * default-dialer status, and 2 closes the wallpaper screen. Kind 3 picks a theme mode based on the
 * SDK level, 4 sends a zero tone, and any other value re-runs the main screen's startup permission
 * check.
 */
package contacts.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import app.analytics.Analytics;
import app.phonecalls.dialer.contacts.activities.CallScreenActivity;
import app.phonecalls.dialer.contacts.activities.MainActivity;
import app.phonecalls.dialer.contacts.settings.activities.CallButtonActivity;
import app.phonecalls.dialer.contacts.settings.activities.SetWallpaperActivity;
import app.phonecalls.dialer.contacts.settings.activities.ThemeActivity;
import app.analytics.AnalyticsEvents;
import app.dialer.util.DialerExtensionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsNavClickListener implements View.OnClickListener {
    // Selects the handler for the object passed as target
    public final int kind;
    public final Object target;

    public SettingsNavClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                Intent intent = new Intent("android.settings.SOUND_SETTINGS");
                SettingsFragment settingsFragment = (SettingsFragment) obj;
                Context context = settingsFragment.mContext;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                } else if (intent.resolveActivity(context.getPackageManager()) != null) {
                    // The "sounds" event is recorded only after the sound settings actually open.
                    settingsFragment.startActivity(intent);
                    Analytics.lastEvent = AnalyticsEvents.create("sounds");
                    return;
                } else {
                    Context context2 = settingsFragment.mContext;
                    if (context2 != null) {
                        // When no app resolves the intent, the shared resource toast is shown.
                        DialerExtensionsKt.showToastResource(2131952113, context2);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                }
            case 1:
                int i = CallButtonActivity.DEFAULT_INDEX;
                ((CallButtonActivity) obj).requestDefaultDialer();
                return;
            case 2:
                int initialIndex = SetWallpaperActivity.INITIAL_INDEX;
                ((SetWallpaperActivity) obj).finish();
                return;
            case 3:
                int sdkInt = Build.VERSION.SDK_INT;
                int mode = -1;
                // The mode is -1 up to SDK 30 and 0 from SDK 31 on. For example, SDK 30 gives -1
                // and SDK 33 gives 0.
                if (sdkInt > 30) {
                    mode = 0;
                }
                ThemeActivity themeActivity = (ThemeActivity) obj;
                themeActivity.themeMode = mode;
                // The mode is stored first, so updateThemeIcons reflects the value just chosen.
                themeActivity.updateThemeIcons();
                return;
            case 4:
                int defaultId = CallScreenActivity.DEFAULT_ID;
                ((CallScreenActivity) obj).sendDtmfTone('0');
                return;
            default:
                String tag = MainActivity.currentFragmentTag;
                ((MainActivity) obj).checkStartupPermissions();
                return;
        }
    }
}
