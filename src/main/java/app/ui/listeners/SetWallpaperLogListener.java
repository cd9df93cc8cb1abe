/*
 * Click listener whose onClick only reads SetWallpaperActivity.INITIAL_INDEX and performs no other
 * action.
 */
package app.ui.listeners;

import android.view.View;

import app.phonecalls.dialer.contacts.settings.activities.SetWallpaperActivity;

public final class SetWallpaperLogListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        int unused = SetWallpaperActivity.INITIAL_INDEX;
    }
}
