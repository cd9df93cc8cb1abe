/*
 * Click handler for keypad keys. It plays a tone through the keypad fragment, then appends a
 * string resource to the display. Kind 0 uses tone 0 and one resource, and any other kind uses
 * tone 10 and another.
 */
package contacts.fragments;

import android.content.Context;
import android.view.View;

import app.dialer.util.DialerExtensionsKt;
import kotlin.jvm.internal.Intrinsics;

// kind selects which key this listener plays and appends.
public final class ModeClickListener implements View.OnClickListener {
	public final int kind;
	public final KeypadFragment dialer;

	public ModeClickListener(KeypadFragment dialer2, int kind) {
		this.kind = kind;
		this.dialer = dialer2;
	}

	public final void onClick(View view) {
		switch (kind) {
			case 0: {
				KeypadFragment dialer2 = dialer;
				// The tone plays before the context check, so a click with an unset mContext still
				// sounds before the exception.
				dialer2.playSound(0);
				Context context = dialer2.mContext;
				if (context == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mContext");
					throw null;
				}
				// Both branches pass true as appendToDisplay's second argument, as the long-press
				// append does.
				dialer2.appendToDisplay(DialerExtensionsKt.getStringResource(2131951992, context), true);
				return;
			}
			default: {
				KeypadFragment dialer3 = dialer;
				dialer3.playSound(10);
				Context context2 = dialer3.mContext;
				if (context2 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mContext");
					throw null;
				}
				dialer3.appendToDisplay(DialerExtensionsKt.getStringResource(2131952003, context2), true);
				return;
			}
		}
	}
}
