package app.callback.reminder;

import android.view.View;

import app.phonecalls.dialer.contacts.permissions.activities.SetDefaultActivity;
import app.phonecalls.dialer.contacts.settings.activities.SpeedDialActivity;

/**
 * A click shared by several screens, chosen by kind: 4 opens the speed-dial editor for digit 6
 * (the one cell no other listener opens).
 */
public final class ReminderClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ReminderClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 2:
                ((SetDefaultActivity) this.target).requestDefaultDialer();
                return;
            case 4:
                ((SpeedDialActivity) this.target).showSpeedDialEditor("6");
                return;
            default:
                return;
        }
    }
}
