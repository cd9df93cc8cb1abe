/*
 * Dispatches one click handler over several unrelated screens. The constructor stores a target
 * object and an integer kind, and onClick casts the target to the type that kind expects before
 * acting on it. Kinds 0 to 5 open the system dial screen, delete a keypad digit, open settings
 * entry 7, save a wallpaper, set theme mode 2 or hang up a call. Any other kind starts the
 * default-dialer request screen. The pairing of target type and kind is not checked here, so a
 * mismatched pair fails with ClassCastException when the view is clicked.
 */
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

import app.phonecalls.dialer.contacts.settings.activities.LoadWallpaperBitmapKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values outside 0 to 5 fall to the default branch, which
     * expects a MainActivity target.
     */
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
                try {
                    // The intent has only an action and no tel: data, so the dial screen opens
                    // without a number. It is started from the fragment's stored context after the
                    // flag on the next line is set.
                    Intent intent = new Intent("android.intent.action.DIAL");
                    intent.setFlags(268435456);
                    context.startActivity(intent);
                } catch (Exception e) {
                    // No dialer available; nothing to open
                }
                return;
            }
            case 1:
                ((KeypadFragment) obj).deleteDigit(false);
                return;
            case 2: {
                SettingsFragment fragment = (SettingsFragment) obj;
                // menuIndex is written before launchSelectedActivity so that call sees 7.
                // ClickHandler and NavigationClickListener use 4 and 8 on the same fragment in the
                // same way.
                fragment.menuIndex = 7;
                fragment.launchSelectedActivity();
                return;
            }
            case 3: {
                SetWallpaperActivity activity = (SetWallpaperActivity) obj;
                String type = activity.getBackgroundType();
                // A switch on a String throws NullPointerException if backgroundType is null.
                // Unknown types do nothing.
                switch (type) {
                    case "wallpaper":
                        // For this type, saving goes through InterstitialAdManager.show rather
                        // than calling applyWallpaperFromFile directly.
                        InterstitialAdManager.show(activity, activity, new SetWallpaperSaveAction(activity), 8);
                        break;
                    // The gradient type logs an analytics event and applies the wallpaper at once,
                    // with no ad step in between.
                    case "gradient":
                        AnalyticsEvents.log("set_wallpaper");
                        activity.applyWallpaperFromFile();
                        break;
                    case "gallery": {
                        // The gallery type reads the "selected_path" extra. The
                        // loading indicator is shown before the bitmap is loaded in a launched
                        // coroutine.
                        Uri uri = DialerExtensionsKt.parseUri(DialerExtensionsKt.getIntentString(activity, "selected_path"));
                        activity.showProgressDialog();
                        // The coroutine runs on the IO dispatcher in a new scope that is not bound
                        // to the activity's lifecycle. onClick returns immediately, so any work
                        // after the load happens inside loadWallpaperBitmap.
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                (scope, continuation) -> LoadWallpaperBitmapKt.loadWallpaperBitmap(activity, uri, continuation));
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
            case 4: {
                ThemeActivity activity = (ThemeActivity) obj;
                // Theme mode 2 belongs to this button. ClickHandler writes 1 and
                // NavigationClickListener writes 0 or -1 to the same field before the same
                // applyTheme call.
                activity.themeMode = 2;
                activity.applyTheme();
                return;
            }
            case 5:
                ((CallScreenActivity) obj).hangUp();
                return;
            default: {
                // Any kind other than 0 to 5 lands here. The intent carries the boolean extra
                // from_main set to true. The result comes back through the activity's
                // dialerResultLauncher, which has to be registered before a click can happen.
                MainActivity activity = (MainActivity) obj;
                ActivityResultLauncher launcher = activity.dialerResultLauncher;
                Intent intent = new Intent(activity, SetDefaultActivity.class);
                intent.putExtra("from_main", true);
                launcher.launch(intent);
                return;
            }
        }
    }
}
