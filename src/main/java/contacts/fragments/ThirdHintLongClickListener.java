/*
 * Long-press listener that fetches a single string resource through the keypad fragment's context
 * and forwards it to speed-dial handling, consuming the event.
 */
package contacts.fragments;

import android.content.Context;
import android.view.View;

import app.dialer.util.DialerExtensionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ThirdHintLongClickListener implements View.OnLongClickListener {
	public final KeypadFragment dialer;

	public ThirdHintLongClickListener(KeypadFragment dialer2) {
		this.dialer = dialer2;
	}

	public final boolean onLongClick(View view) {
		KeypadFragment dialer2 = dialer;
		Context context = dialer2.mContext;
		// An unset mContext raises an uninitialized-property exception, so the fragment must be
		// set up first.
		if (context == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mContext");
			throw null;
		}
		dialer2.handleSpeedDial(DialerExtensionsKt.getStringResource(2131951999, context));
		return true;
	}
}
