package contacts.fragments;

import android.content.Context;

import ads.AdsEligibility;
import androidx.fragment.app.FragmentActivity;
import app.ads.InterstitialAdManager;
import app.dialer.util.CallUtilsKt;
import app.phonecalls.dialer.contacts.activities.ContactDetailActivity;
import app.phonecalls.dialer.contacts.settings.activities.QuickResponseActivity;
import coroutines.internal.CoroutineDispatchers;
import coroutines.internal.CoroutineScopes;
import functions.CallItemAction;
import kotlin.jvm.internal.Intrinsics;
import models.ContactDetail;
import models.RecentCall;
import models.UserContact;
import entities.QuickResponse;
import kotlin.Unit;

// Single-argument action whose behaviour is chosen by kind; target is the owning screen.
public final class ContactActionHandler implements CallItemAction {
	public final int kind;
	public final Object target;

	public ContactActionHandler(Object obj, int kind) {
		this.kind = kind;
		this.target = obj;
	}

	/**
	 * p0 and target are cast to the types that kind expects, so a mismatched pair fails with
	 * ClassCastException. Every branch returns Unit.INSTANCE.
	 */
	public final Object execute(Object p0) {
		Object obj = this.target;
		switch (kind) {
			case 0: {
				UserContact userContact = (UserContact) p0;
				Intrinsics.checkNotNullParameter(userContact, "userContact");
				FavoriteFragment contactDetailFragment = (FavoriteFragment) obj;
				Context context = contactDetailFragment.mContext;
				// An unset mContext throws here rather than passing a null context on to showAd.
				if (context == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mContext");
					throw null;
				}
				FragmentActivity requireActivity = contactDetailFragment.requireActivity();
				Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
				// The detail screen is not opened here; ContactDetailLauncher2 is handed to
				// showAd, which decides when to run it.
				InterstitialAdManager.showAd(context, requireActivity, new ContactDetailLauncher2(contactDetailFragment, userContact), 12);
				return Unit.INSTANCE;
			}
			case 1: {
				RecentCall recentCall = (RecentCall) p0;
				Intrinsics.checkNotNullParameter(recentCall, "userRecentCall");
				RecentFragment recentFragment = (RecentFragment) obj;
				recentFragment.getClass();
				String str = recentCall.lookupKey;
				// An empty lookup key (a number not in contacts) is passed on as null, so the
				// coroutine never receives an empty string.
				if (str.length() == 0) {
					str = null;
				}
				// The work runs in a scope on the background dispatcher, and this call returns
				// before OpenActivityCoroutine finishes.
				String number = str;
				AdsEligibility.launch(CoroutineScopes.createScope(CoroutineDispatchers.background), null, null, (scope, continuation) -> new OpenActivityCoroutine(number, recentFragment, recentCall).invoke((kotlin.coroutines.Continuation) continuation), 3);
				return Unit.INSTANCE;
			}
			case 2: {
				QuickResponse quickResponse = (QuickResponse) p0;
				int defaultIndex = QuickResponseActivity.DEFAULT_INDEX;
				Intrinsics.checkNotNullParameter(quickResponse, "quickResponse");
				((QuickResponseActivity) obj).showDialog(quickResponse);
				return Unit.INSTANCE;
			}
			// Any kind other than 0, 1 or 2 expects a ContactDetail and a ContactDetailActivity
			// target.
			default: {
				ContactDetail contactDetail = (ContactDetail) p0;
				CallUtilsKt.openContactInSocialApp((ContactDetailActivity) obj, contactDetail);
				return Unit.INSTANCE;
			}
		}
	}
}
