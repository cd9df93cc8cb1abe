/*
 * Opens the contact detail screen for one contact, then closes the keypad's bottom sheet. It is
 * built in ChoiceCallback and handed to the interstitial ad manager, which calls get as the
 * continuation after its ad step.
 */
package contacts.fragments;

import android.content.Context;
import android.content.Intent;

import app.phonecalls.dialer.contacts.activities.ContactDetailActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import functions.ValueSupplier;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import models.UserContact;

public final class ContactDetailLauncher implements ValueSupplier {
    /**
     * Read only when get runs, so its context and sheet are looked up then, not when this object
     * is built.
     */
    public final KeypadFragment fragment;
    public final UserContact userContact;

    public ContactDetailLauncher(KeypadFragment keypadFragment, UserContact userContact) {
        this.fragment = keypadFragment;
        this.userContact = userContact;
    }

    @Override
    public final Object get() {
        KeypadFragment keypadFragment = this.fragment;
        Context context = keypadFragment.mContext;
        if (context != null) {
            Intent intent = new Intent(context, ContactDetailActivity.class);
            // The detail screen reads the contact from the "user_contact" extra.
            intent.putExtra("user_contact", this.userContact);
            context.startActivity(intent);
            BottomSheetDialog alertDialog2 = keypadFragment.bottomSheet;
            // Dismissal is skipped when no sheet is showing; the activity is started either way.
            if (alertDialog2 != null) {
                alertDialog2.dismiss();
            }
            return Unit.INSTANCE;
        }
        // The fragment's context was never set, so nothing is launched and an
        // uninitialized-property exception is thrown.
        Intrinsics.throwUninitializedPropertyAccessException("mContext");
        throw null;
    }
}
