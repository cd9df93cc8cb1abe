/*
 * Long-press handler for keypad keys. It reads a string resource through the keypad fragment's
 * context, then either appends it to the display (kind 0) or passes it to the fragment's
 * speed-dial handling (any other kind).
 */
package contacts.fragments;

import android.content.Context;
import android.view.View;

import app.dialer.util.DialerExtensionsKt;
import kotlin.jvm.internal.Intrinsics;

// kind 0 appends a character to the display; otherwise a speed-dial key is handled.
public final class ActionLongClickListener implements View.OnLongClickListener {
	public final int kind;
	public final KeypadFragment dialer;

	public ActionLongClickListener(KeypadFragment dialer2, int kind) {
		this.kind = kind;
		this.dialer = dialer2;
	}

	public final boolean onLongClick(View view) {
		switch (kind) {
			case 0: {
				KeypadFragment dialer2 = dialer;
				Context context = dialer2.mContext;
				// mContext must be set before any long press. If it is still null, an
				// uninitialized-property exception is thrown, and throw null only marks that
				// control cannot continue.
				if (context == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mContext");
					throw null;
				}
				dialer2.appendToDisplay(DialerExtensionsKt.getStringResource(2131952038, context), true);
				// Returning true marks the long press as consumed.
				return true;
			}
			default: {
				KeypadFragment dialer3 = dialer;
				Context context2 = dialer3.mContext;
				if (context2 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mContext");
					throw null;
				}
				dialer3.handleSpeedDial(DialerExtensionsKt.getStringResource(2131951994, context2));
				return true;
			}
		}
	}
}
