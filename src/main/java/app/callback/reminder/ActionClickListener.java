package app.callback.reminder;

import contacts.fragments.KeypadFragment;
import contacts.fragments.SettingsFragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import app.phonecalls.dialer.contacts.activities.CallScreenActivity;
import app.phonecalls.dialer.contacts.activities.MainActivity;
import app.phonecalls.dialer.contacts.permissions.activities.SetDefaultActivity;
import app.phonecalls.dialer.contacts.settings.activities.SetWallpaperActivity;
import app.phonecalls.dialer.contacts.settings.activities.ThemeActivity;

import app.ui.listeners.SetWallpaperSaveAction;
import app.ads.InterstitialAdManager;
import app.analytics.AnalyticsEvents;
import app.dialer.util.DialerExtensionsKt;

import coroutines.internal.Q;

/**
 * kind decides both the action and the expected target type. Kinds above 5 all expect a
 * MainActivity.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.kind) {
            case 0: {
                Context context = ((CallbackListFragment) obj).mContext;
                // startActivity throws when no app handles the dial intent. The catch keeps the
                // click from crashing and does nothing else.
                try {
                    Intent intent = new Intent("android.intent.action.DIAL");
                    intent.setFlags(268435456);
                    context.startActivity(intent);
                } catch (Exception e) {
                    // No dialer available; nothing to open
                }
                return;
            }
            case 1:
                ((KeypadFragment) obj).setKeypadVisible(false);
                return;
            case 2: {
                SettingsFragment fragment = (SettingsFragment) obj;
                fragment.menuIndex = 7;
                fragment.launchSelectedActivity();
                return;
            }
            case 3: {
                SetWallpaperActivity activity = (SetWallpaperActivity) obj;
                String type = activity.wallpaperType;
                // A switch on a String throws NullPointerException if wallpaperType is null.
                // Unknown types do nothing.
                switch (type) {
                    case "wallpaper":
                        // For this type, saving goes through InterstitialAdManager.show rather
                        // than calling saveWallpaper directly.
                        InterstitialAdManager.show(activity, activity, new SetWallpaperSaveAction(activity), 8);
                        break;
                    case "gradient":
                        AnalyticsEvents.log("set_wallpaper");
                        activity.saveWallpaper();
                        break;
                    case "gallery": {
                        // The gallery type reads the stored "selected_path" preference. The
                        // loading indicator is shown before the bitmap is loaded in a launched
                        // coroutine.
                        Uri uri = DialerExtensionsKt.toUri(DialerExtensionsKt.getPref(activity, "selected_path"));
                        activity.showLoading();
                        z3.z_2.q(coroutines.internal.D_2.a(Q.b), null, null, new SetWallpaperActivity.LoadWallpaperBitmap(activity, uri, null), 3);
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
            case 4: {
                ThemeActivity activity = (ThemeActivity) obj;
                activity.themeMode = 2;
                activity.applyTheme();
                return;
            }
            case 5:
                ((CallScreenActivity) obj).hangUp();
                return;
            default: {
                MainActivity activity = (MainActivity) obj;
                ActivityResultLauncher launcher = activity.dialerResultLauncher;
                Intent intent = new Intent(activity, SetDefaultActivity.class);
                // from_main marks the launch as coming from MainActivity. The result comes back
                // through dialerResultLauncher.
                intent.putExtra("from_main", true);
                launcher.launch(intent);
                return;
            }
        }
    }
}
