/*
 * Long-press handler that resolves one of two string resources through the keypad fragment's
 * context and passes it to speed-dial handling. Kind 0 picks the first resource and any other kind
 * the second.
 */
package contacts.fragments;

import android.content.Context;
import android.view.View;

import app.dialer.util.DialerExtensionsKt;
import kotlin.jvm.internal.Intrinsics;

// kind selects which speed-dial key this listener handles.
public final class ModeLongClickListener implements View.OnLongClickListener {
	public final int kind;
	public final KeypadFragment dialer;

	public ModeLongClickListener(KeypadFragment dialer2, int kind) {
		this.kind = kind;
		this.dialer = dialer2;
	}

	public final boolean onLongClick(View view) {
		switch (kind) {
			case 0: {
				KeypadFragment dialer2 = dialer;
				Context context = dialer2.mContext;
				// mContext must already be set, otherwise an uninitialized-property exception is
				// thrown and no speed dial happens.
				if (context == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mContext");
					throw null;
				}
				dialer2.handleSpeedDial(DialerExtensionsKt.getStringResource(2131952001, context));
				// Returns true so the long press counts as consumed.
				return true;
			}
			default: {
				KeypadFragment dialer3 = dialer;
				Context context2 = dialer3.mContext;
				if (context2 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mContext");
					throw null;
				}
				dialer3.handleSpeedDial(DialerExtensionsKt.getStringResource(2131951993, context2));
				return true;
			}
		}
	}
}
