/*
 * Stores the keypad-tone switch state in the "enable_keypad_tone" preference on every toggle. It
 * updates no field and no UI of its own.
 */
package contacts.fragments;

import android.content.Context;
import android.widget.CompoundButton;

import app.dialer.util.DialerExtensionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class KeypadToneCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment fragment;

    public KeypadToneCheckListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        Context context = this.fragment.mContext;
        if (context != null) {
            DialerExtensionsKt.setPrefBoolean(context, "enable_keypad_tone", z);
        } else {
            // When the fragment's context is unset, the toggle is not saved and an
            // uninitialized-property exception is thrown.
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
    }
}
