/*
 * Handles a contact tapped in the contacts fragment. It shows an interstitial ad and queues a
 * ContactDetailOpener for that contact, which opens the detail screen once the ad manager calls
 * it. The method does no permission checking of its own.
 */
package contacts.fragments;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;

import app.ads.InterstitialAdManager;
import functions.CallItemAction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import models.UserContact;

public final class ContactPermissionCallback implements CallItemAction {
    public final ContactFragment fragment;

    public ContactPermissionCallback(ContactFragment contactFragment) {
        this.fragment = contactFragment;
    }

    @Override
    public final Object execute(Object obj) {
        UserContact userContact = (UserContact) obj;
        // A null contact fails here, before any ad or navigation starts.
        Intrinsics.checkNotNullParameter(userContact, "userContact");
        ContactFragment contactFragment = this.fragment;
        Context context = contactFragment.mContext;
        if (context != null) {
            FragmentActivity requireActivity = contactFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
            // The detail screen opens only through the supplier, and the ad manager decides when
            // to call it. The 12 is passed through unchanged.
            InterstitialAdManager.showAd(context, requireActivity, new ContactDetailOpener(contactFragment, userContact), 12);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mContext");
        throw null;
    }
}
