/*
 * Callback for a chosen flash contact. It rejects null, then passes the contact and the
 * FlashOnCallActivity to a FlashOnCallActivity.FlashSaveContinuation started through z3.z_2.q. It
 * returns Unit.
 */
package app.ui.listeners;

import app.phonecalls.dialer.contacts.settings.activities.FlashOnCallActivity;
import coroutines.internal.Q;
import entities.FlashContact;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class FlashContactSelectedAction implements T7.l_2 {
    public final FlashOnCallActivity activity;

    public FlashContactSelectedAction(FlashOnCallActivity flashOnCallActivity) {
        this.activity = flashOnCallActivity;
    }

    @Override
    public final Object g(Object contact) {
        FlashContact flashContact = (FlashContact) contact;
        int unused = FlashOnCallActivity.NO_FLAGS;
        Intrinsics.checkNotNullParameter(flashContact, "flashContact");
        // The continuation receives the activity and the contact. The scope comes from
        // coroutines.internal.D_2.a applied to Q.b, and the last argument is the value 3.
        z3.z_2.q(coroutines.internal.D_2.a(Q.b), null, null, new FlashOnCallActivity.FlashSaveContinuation(this.activity, flashContact, null), 3);
        return Unit.INSTANCE;
    }
}
