/*
 * Opens the contact detail screen for a tapped recent-call entry. It sends both the call record
 * and its contact as extras, so the screen gets the call's details along with the person. The
 * object holds its fragment, call and contact until get runs.
 */
package contacts.fragments;

import android.content.Context;
import android.content.Intent;

import app.phonecalls.dialer.contacts.activities.ContactDetailActivity;
import functions.ValueSupplier;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import models.RecentCall;
import models.UserContact;

public final class RecentCallDetailLauncher implements ValueSupplier {
    public final RecentFragment fragment;
    public final UserContact userContact;
    /**
     * May belong to a different person than userContact if the two are built from separate
     * sources; the constructor takes them separately.
     */
    public final RecentCall userRecentCall;

    public RecentCallDetailLauncher(RecentFragment recentFragment, RecentCall recentCall, UserContact userContact) {
        this.fragment = recentFragment;
        this.userRecentCall = recentCall;
        this.userContact = userContact;
    }

    @Override
    public final Object get() {
        Context context = this.fragment.mContext;
        if (context != null) {
            Intent intent = new Intent(context, ContactDetailActivity.class);
            // Both extras go on one intent, under "user_recent_call" and "user_contact".
            intent.putExtra("user_recent_call", this.userRecentCall);
            intent.putExtra("user_contact", this.userContact);
            context.startActivity(intent);
            return Unit.INSTANCE;
        }
        // If the fragment's context is unset when get runs, no screen opens and an
        // uninitialized-property exception is thrown.
        Intrinsics.throwUninitializedPropertyAccessException("mContext");
        throw null;
    }
}
