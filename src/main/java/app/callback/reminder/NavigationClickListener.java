/*
 * Another kind-switched click listener spanning unrelated screens. Depending on kind, it restarts
 * from the splash screen, clears the contact search text, opens settings entry 8, calls
 * requestDefaultDialer, chooses a theme mode based on the platform version, or finishes the main
 * activity together with its affinity. The target is cast to the type each kind expects.
 */
package app.callback.reminder;

import contacts.fragments.ContactFragment;
import contacts.fragments.SettingsFragment;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import app.phonecalls.dialer.contacts.activities.MainActivity;
import app.phonecalls.dialer.contacts.activities.SplashActivity;
import app.phonecalls.dialer.contacts.settings.activities.CallButtonActivity;
import app.phonecalls.dialer.contacts.settings.activities.ThemeActivity;

public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public NavigationClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.kind) {
            case 0: {
                Context context = ((CallbackListFragment) obj).mContext;
                // The splash screen is started from the fragment's context with the flags on the
                // next line and a custom enter and exit animation pair passed through
                // ActivityOptions.
                Intent intent = new Intent(context, SplashActivity.class);
                intent.setFlags(268468224);
                context.startActivity(intent, ActivityOptions.makeCustomAnimation(context, 2130772012, 2130772013).toBundle());
                return;
            }
            case 1:
                ((ContactFragment) obj).binding.searchInput.setText("");
                return;
            case 2: {
                SettingsFragment fragment = (SettingsFragment) obj;
                fragment.menuIndex = 8;
                fragment.launchSelectedActivity();
                return;
            }
            case 3:
                ((CallButtonActivity) obj).requestDefaultDialer();
                return;
            case 4: {
                // API levels above 30 give mode 0 and lower ones give -1. For example, SDK_INT 31
                // gives 0 and SDK_INT 30 gives -1.
                int mode = Build.VERSION.SDK_INT > 30 ? 0 : -1;
                ThemeActivity activity = (ThemeActivity) obj;
                activity.themeMode = mode;
                activity.applyTheme();
                return;
            }
            default:
                ((MainActivity) obj).finishAffinity();
                return;
        }
    }
}
