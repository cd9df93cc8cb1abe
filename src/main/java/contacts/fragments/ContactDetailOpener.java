/*
 * Opens the contact detail screen for one contact picked in the contacts fragment.
 * ContactPermissionCallback creates it and passes it to the ad manager, which calls get after its
 * ad step. The contact travels in the "user_contact" extra. Unlike the keypad version, it closes
 * no dialog afterwards.
 */
package contacts.fragments;

import android.content.Context;
import android.content.Intent;

import app.phonecalls.dialer.contacts.activities.ContactDetailActivity;
import functions.ValueSupplier;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import models.UserContact;

public final class ContactDetailOpener implements ValueSupplier {
    public final ContactFragment fragment;
    public final UserContact userContact;

    public ContactDetailOpener(ContactFragment contactFragment, UserContact userContact) {
        this.fragment = contactFragment;
        this.userContact = userContact;
    }

    @Override
    public final Object get() {
        // The context is read at call time, so a fragment whose context is unset by then makes get
        // throw instead of launching.
        Context context = this.fragment.mContext;
        if (context != null) {
            Intent intent = new Intent(context, ContactDetailActivity.class);
            intent.putExtra("user_contact", this.userContact);
            context.startActivity(intent);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mContext");
        throw null;
    }
}
