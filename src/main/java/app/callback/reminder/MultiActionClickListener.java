/*
 * Dispatches each click to one of several actions, chosen by the int given at construction, on a
 * target cast to the class that branch expects: adding a contact, a keypad key, closing a bottom
 * sheet, showing the flash-on-call bottom sheet, closing speed dial, or emailing the contact on
 * the detail screen.
 */
package app.callback.reminder;

import contacts.fragments.KeypadFragment;

import android.content.Context;
import android.view.View;

import models.PhoneHolder;
import models.RecentCall;
import models.UserContact;
import app.dialer.util.CallUtilsKt;
import app.dialer.util.DialerExtensionsKt;
import app.phonecalls.dialer.contacts.activities.ContactDetailActivity;
import app.phonecalls.dialer.contacts.settings.activities.BlockedNumberActivity;
import app.phonecalls.dialer.contacts.settings.activities.FlashOnCallActivity;
import app.phonecalls.dialer.contacts.settings.activities.SpeedDialActivity;
import app.ui.binding.ItemHeaderBinding;
import app.ui.listeners.FlashOnCallClickListener;
import app.ui.listeners.FlashOnCallContactClickListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class MultiActionClickListener implements View.OnClickListener {

    /**
     * Branch selector; values outside 0 to 4 all fall to the email branch.
     */
    public final int type;

    public final Object target;

    public MultiActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.type) {
            case 0:
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so this branch only works while the fragment is attached.
                Context context = ((androidx.fragment.app.Fragment) obj).requireContext();
                CallUtilsKt.insertContact(context, null);
                break;
            case 1:
                KeypadFragment dialerFragment = (KeypadFragment) obj;
                dialerFragment.playSound(5);
                Context context2 = dialerFragment.mContext;
                dialerFragment.appendToDisplay(DialerExtensionsKt.getStringResource(2131951997, context2), true);
                break;

            case 2:
                int blockedState = BlockedNumberActivity.DEFAULT_STATE;
                ((BottomSheetDialog) obj).dismiss();
                break;
            case 3:
                int flashFlags = FlashOnCallActivity.NO_FLAGS;
                FlashOnCallActivity flashOnCallActivity = (FlashOnCallActivity) obj;
                // Builds the same header-binding sheet as the blocked-number branch in
                // MessagingClickListener, but fills both texts from string resources and leaves
                // the window size at its default.
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(flashOnCallActivity);
                ItemHeaderBinding inflate = ItemHeaderBinding.inflate(bottomSheetDialog.getLayoutInflater());
                bottomSheetDialog.setContentView(inflate.root);
                inflate.subtitleText.setText(DialerExtensionsKt.getStringResource(2131951654, flashOnCallActivity));
                inflate.titleText.setText(DialerExtensionsKt.getStringResource(2131951653, flashOnCallActivity));
                inflate.subtitleText.setOnClickListener(new FlashOnCallClickListener(0, bottomSheetDialog, flashOnCallActivity));
                inflate.titleText.setOnClickListener(new FlashOnCallContactClickListener(0, bottomSheetDialog, flashOnCallActivity));
                bottomSheetDialog.show();
                break;
            case 4:
                int speedDialIndex = SpeedDialActivity.DEFAULT_INDEX;
                ((SpeedDialActivity) obj).finish();
                break;

            default:
                ContactDetailActivity contactDetailActivity = (ContactDetailActivity) obj;
                // A saved contact with several email addresses opens the "email" chooser;
                // otherwise the first address's value is used. Without a contact it falls back to
                // the recent call's number field, and it does nothing when recentCall is null.
                if (contactDetailActivity.hasContact) {
                    UserContact userContact = contactDetailActivity.userContact;
                    if (userContact.emails.size() > 1) {
                        contactDetailActivity.showContactActions("email");
                    } else {
                        UserContact userContact2 = contactDetailActivity.userContact;
                        CallUtilsKt.sendEmail(contactDetailActivity, ((PhoneHolder) userContact2.emails.get(0)).value);
                    }
                } else {
                    RecentCall recentCall = contactDetailActivity.recentCall;
                    if (recentCall != null) {
                        CallUtilsKt.sendEmail(contactDetailActivity, recentCall.number);
                    }
                }
                break;
        }
    }

}
