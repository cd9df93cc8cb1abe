/*
 * Deferred action, handed by ContactActionHandler to the interstitial ad manager, that opens
 * ContactDetailActivity for one favourite contact through the favourites fragment's result
 * launcher.
 */
package contacts.fragments;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import app.phonecalls.dialer.contacts.activities.ContactDetailActivity;
import functions.ValueSupplier;
import kotlin.jvm.internal.Intrinsics;
import models.UserContact;
import kotlin.Unit;

public final class ContactDetailLauncher2 implements ValueSupplier {
	public final FavoriteFragment fragment;
	public final UserContact userContact;

	public ContactDetailLauncher2(FavoriteFragment contactDetailFragment, UserContact userContact) {
		this.fragment = contactDetailFragment;
		this.userContact = userContact;
	}

	public final Object get() {
		FavoriteFragment contactDetailFragment = fragment;
		Context context = contactDetailFragment.mContext;
		if (context == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mContext");
			throw null;
		}
		// Both mContext and activityLauncher must be initialized before get runs. Either one still
		// unset raises an uninitialized-property exception and nothing is launched.
		ActivityResultLauncher<Intent> activityResultLauncher = contactDetailFragment.activityLauncher;
		if (activityResultLauncher == null) {
			Intrinsics.throwUninitializedPropertyAccessException("activityResultLauncher");
			throw null;
		}
		Intent intent = new Intent(context, ContactDetailActivity.class);
		// The contact travels under the user_contact extra, the same key the keypad's result
		// callback reads back.
		intent.putExtra("user_contact", userContact);
		activityResultLauncher.launch(intent);
		return Unit.INSTANCE;
	}
}
