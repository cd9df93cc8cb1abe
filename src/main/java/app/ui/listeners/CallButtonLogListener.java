/*
 * Click listener whose onClick only reads SetCallButtonActivity.DEFAULT_INDEX and performs no
 * other action.
 */
package app.ui.listeners;

import android.view.View;

import app.phonecalls.dialer.contacts.settings.activities.SetCallButtonActivity;

public final class CallButtonLogListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        int unused = SetCallButtonActivity.DEFAULT_INDEX;
    }
}
