/*
 * Saves the fullscreen-calls switch whenever it is toggled. The fragment's in-memory flag is
 * updated next, and its status text is then refreshed so the screen matches the stored preference.
 */
package contacts.fragments;

import android.content.Context;
import android.widget.CompoundButton;

import app.dialer.util.DialerExtensionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FullscreenCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment fragment;

    public FullscreenCheckListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SettingsFragment settingsFragment = this.fragment;
        Context context = settingsFragment.mContext;
        if (context != null) {
            // The preference is written before the field changes and the text is refreshed, so
            // updateStatusText already sees the new value in both places.
            DialerExtensionsKt.setPrefBoolean(context, "fullscreen_calls", z);
            settingsFragment.fullscreen = z;
            settingsFragment.updateStatusText();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mContext");
        throw null;
    }
}
