/*
 * Click listener whose constructed int selects one branch of onClick, each branch casting the
 * shared target to the class it acts on: revealing the callback-reminder permission card, a keypad
 * key, opening a settings entry, stepping the set-default flow, closing blocked numbers, opening
 * speed dial with "5", or toggling a contact's star.
 */
package app.callback.reminder;

import contacts.fragments.KeypadFragment;
import contacts.fragments.SettingsFragment;

import android.content.Context;
import android.view.View;

import models.UserContact;
import app.dialer.util.CallUtilsKt;
import app.dialer.util.DialerExtensionsKt;
import app.phonecalls.dialer.contacts.activities.ContactDetailActivity;
import app.phonecalls.dialer.contacts.permissions.activities.SetDefaultActivity;
import app.phonecalls.dialer.contacts.settings.activities.BlockedNumberActivity;
import app.phonecalls.dialer.contacts.settings.activities.SpeedDialActivity;
import app.ui.binding.CallbackReminderBinding;

import com.google.android.material.textview.MaterialTextView;

public final class SettingsClickListener implements View.OnClickListener {

    /**
     * Branch selector; any value outside 0 to 5 toggles the contact's starred state.
     */
    public final int type;

    public final Object target;

    public SettingsClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.type) {
            case 0:
                // Every step re-reads binding from the fragment, so the fragment must still hold
                // its binding when the click arrives.
                CallbackReminderFragment callbackReminderFragment = (CallbackReminderFragment) obj;
                CallbackReminderBinding callbackReminderBinding = callbackReminderFragment.binding;
                // Case 0 shows the permission card, icon and message unconditionally, while the
                // status text is shown only when notification permission is already granted.
                DialerExtensionsKt.setVisibleOrGone(callbackReminderBinding.permissionCard, true);
                CallbackReminderBinding callbackReminderBinding2 = callbackReminderFragment.binding;
                DialerExtensionsKt.setVisibleOrInvisible(callbackReminderBinding2.permissionIcon, true);
                CallbackReminderBinding callbackReminderBinding3 = callbackReminderFragment.binding;
                DialerExtensionsKt.setVisibleOrGone(callbackReminderBinding3.permissionMessage, true);
                CallbackReminderBinding callbackReminderBinding4 = callbackReminderFragment.binding;
                MaterialTextView materialTextView = callbackReminderBinding4.permissionStatus;
                Context context = callbackReminderFragment.mContext;
                DialerExtensionsKt.setVisibleOrGone(materialTextView, CallUtilsKt.hasNotificationPermission(context));
                CallbackReminderBinding callbackReminderBinding5 = callbackReminderFragment.binding;
                callbackReminderBinding5.permissionSwitch.h(null, true);
                break;
            case 1:
                KeypadFragment dialerFragment = (KeypadFragment) obj;
                dialerFragment.playSound(9);
                Context context2 = dialerFragment.mContext;
                dialerFragment.appendToDisplay(DialerExtensionsKt.getStringResource(2131952001, context2), true);
                break;
            case 2:
                SettingsFragment settingsFragment = (SettingsFragment) obj;
                settingsFragment.menuIndex = 2;
                settingsFragment.launchSelectedActivity();
                break;
            case 3:
                int setDefaultState = SetDefaultActivity.INITIAL_STATE;
                ((SetDefaultActivity) obj).navigateNext();
                break;
            case 4:
                int blockedState = BlockedNumberActivity.DEFAULT_STATE;
                ((BlockedNumberActivity) obj).finish();
                break;
            case 5:
                int speedDialIndex = SpeedDialActivity.DEFAULT_INDEX;
                ((SpeedDialActivity) obj).showSpeedDialEditor("5");
                break;

            default:
                ContactDetailActivity contactDetailActivity = (ContactDetailActivity) obj;
                UserContact userContact = contactDetailActivity.userContact;
                // Reads the contact's current star state, then writes its negation, so a starred
                // contact becomes unstarred and vice versa; the setter takes the id before the
                // context, and the reader takes them the other way round.
                boolean isContactStarred = CallUtilsKt.isContactStarred(contactDetailActivity, userContact.contactId);
                UserContact userContact2 = contactDetailActivity.userContact;
                CallUtilsKt.setContactStarred(userContact2.contactId, contactDetailActivity, !isContactStarred);
                contactDetailActivity.updateBlockLabel();
                break;
        }
    }
}
