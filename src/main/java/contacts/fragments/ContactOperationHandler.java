/*
 * Performs one contact action chosen by kind: kind 0 unstars a favourite contact, kind 1 deletes a
 * recent-call entry, and any other kind dials a phone holder's number from the contact detail
 * screen.
 */
package contacts.fragments;

import android.content.Context;

import app.dialer.util.CallUtilsKt;
import app.phonecalls.dialer.contacts.activities.ContactDetailActivity;
import functions.CallItemAction;
import kotlin.jvm.internal.Intrinsics;
import models.PhoneHolder;
import models.RecentCall;
import models.UserContact;
import kotlin.Unit;

// Single-argument action whose behaviour is chosen by kind; target is the owning screen.
public final class ContactOperationHandler implements CallItemAction {
	public final int kind;
	public final Object target;

	public ContactOperationHandler(Object obj, int kind) {
		this.kind = kind;
		this.target = obj;
	}

	/**
	 * p0 and target are cast to the types the kind expects, so a mismatched pair throws
	 * ClassCastException. Every branch returns Unit.INSTANCE.
	 */
	public final Object execute(Object p0) {
		switch (kind) {
			case 0: {
				UserContact userContact = (UserContact) p0;
				Intrinsics.checkNotNullParameter(userContact, "userContact");
				Context context = ((FavoriteFragment) target).mContext;
				if (context == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mContext");
					throw null;
				}
				// Passing false sets the starred state of the contact with this id to off.
				CallUtilsKt.setContactStarred(userContact.id, context, false);
				return Unit.INSTANCE;
			}
			case 1: {
				RecentCall recentCall = (RecentCall) p0;
				Intrinsics.checkNotNullParameter(recentCall, "userRecentCall");
				Context context2 = ((RecentFragment) target).mContext;
				if (context2 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mContext");
					throw null;
				}
				CallUtilsKt.deleteRecentCall(context2, recentCall);
				return Unit.INSTANCE;
			}
			// Every kind other than 0 and 1 lands here, so target must then be a
			// ContactDetailActivity and p0 a PhoneHolder.
			default: {
				String str = ((PhoneHolder) p0).number;
				CallUtilsKt.dialNumber((ContactDetailActivity) target, str);
				return Unit.INSTANCE;
			}
		}
	}
}
