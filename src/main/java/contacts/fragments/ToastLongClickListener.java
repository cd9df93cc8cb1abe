/*
 * Handles a long press on a keypad control by running speed dial with a fixed string resource as
 * the key. This is the same handling SettingsLongClickListener uses for its non-zero type, only
 * with a different resource.
 */
package contacts.fragments;

import android.content.Context;
import android.view.View;

import app.dialer.util.DialerExtensionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ToastLongClickListener implements View.OnLongClickListener {
    public final KeypadFragment fragment;

    public ToastLongClickListener(KeypadFragment keypadFragment) {
        this.fragment = keypadFragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        KeypadFragment keypadFragment = this.fragment;
        Context context = keypadFragment.mContext;
        if (context != null) {
            // The call returns true to consume the long press, so no click follows. If the context
            // is unset, the exception below is thrown instead.
            keypadFragment.handleSpeedDial(DialerExtensionsKt.getStringResource(2131951996, context));
            return true;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mContext");
        throw null;
    }
}
