/*
 * Handles long presses on two keypad controls, chosen by the int. Type 0 passes true to
 * deleteDigit, and any other type runs speed dial with a string resource. Both return true, which
 * tells Android the long press was consumed.
 */
package contacts.fragments;

import android.content.Context;
import android.view.View;

import app.dialer.util.DialerExtensionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsLongClickListener implements View.OnLongClickListener {
    // Selects which of the two long-click actions runs
    public final int type;
    public final KeypadFragment fragment;

    public SettingsLongClickListener(KeypadFragment keypadFragment, int i) {
        this.type = i;
        this.fragment = keypadFragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.type) {
            case 0:
                // Returns true here, so the view performs no click after the long press.
                this.fragment.deleteDigit(true);
                return true;
            default:
                KeypadFragment keypadFragment = this.fragment;
                Context context = keypadFragment.mContext;
                if (context != null) {
                    // The speed-dial key is a string resource, so the context must be set;
                    // otherwise an uninitialized-property exception is thrown.
                    keypadFragment.handleSpeedDial(DialerExtensionsKt.getStringResource(2131951995, context));
                    return true;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
        }
    }
}
