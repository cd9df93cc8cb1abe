/*
 * Routes a view click to one of seven actions chosen by kind. The actions are adding a callback
 * reminder, opening settings entry 4, calling requestDefaultDialer, setting theme mode 1, or
 * finishing one of three screens. The target is cast to the screen type that each kind expects, so
 * a mismatched pair fails with ClassCastException when the view is clicked.
 */
package app.callback.reminder;

import contacts.fragments.SettingsFragment;

import android.view.View;

import app.phonecalls.dialer.contacts.activities.GuideActivity;
import app.phonecalls.dialer.contacts.permissions.activities.SetDefaultActivity;
import app.phonecalls.dialer.contacts.settings.activities.FlashOnCallActivity;
import app.phonecalls.dialer.contacts.settings.activities.SetCallButtonActivity;
import app.phonecalls.dialer.contacts.settings.activities.ThemeActivity;

// Click listener shared by several screens; kind selects the action
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                // addReminder is static and receives the fragment as its argument instead of being
                // called on it.
                CallbackReminderFragment.addReminder((CallbackReminderFragment) obj);
                return;
            case 1: {
                SettingsFragment fragment = (SettingsFragment) obj;
                // menuIndex is set before launchSelectedActivity so that call sees the new value.
                fragment.menuIndex = 4;
                fragment.launchSelectedActivity();
                return;
            }
            case 2:
                ((SetDefaultActivity) obj).requestDefaultDialer();
                return;
            case 3:
                ((FlashOnCallActivity) obj).finish();
                return;
            case 4:
                ((SetCallButtonActivity) obj).finish();
                return;
            case 5: {
                ThemeActivity activity = (ThemeActivity) obj;
                // Mode 1 belongs to this button. The other listeners write 2, or 0 or -1, to the
                // same field before the same applyTheme call.
                activity.themeMode = 1;
                activity.applyTheme();
                return;
            }
            default:
                ((GuideActivity) obj).finish();
                return;
        }
    }
}
