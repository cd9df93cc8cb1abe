/*
 * Another type-switched click listener: the int passed to the constructor selects one branch of
 * onClick, which casts the shared target to the class that branch needs. Branches open an empty
 * email draft, feed a keypad key, open the quick-response dialog, open the speed dial editor with
 * "2", close the wallpaper screen, or share a contact as a vCard.
 */
package app.callback.reminder;

import contacts.fragments.KeypadFragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;

import models.UserContact;
import app.dialer.util.DialerExtensionsKt;
import app.phonecalls.dialer.contacts.activities.ContactDetailActivity;
import app.phonecalls.dialer.contacts.settings.activities.QuickResponseActivity;
import app.phonecalls.dialer.contacts.settings.activities.SpeedDialActivity;
import app.phonecalls.dialer.contacts.settings.activities.WallpaperActivity;

public final class EmailClickListener implements View.OnClickListener {

    /**
     * Branch selector; values other than 0 to 4 all share a contact as a vCard.
     */
    public final int type;

    public final Object target;

    public EmailClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.type) {
            case 0:
                Context context = ((ContextHolder) obj).mContext;
                try {
                    // A SENDTO intent with a bare mailto: URI reaches apps that handle email, with
                    // no recipient filled in; failures are ignored.
                    Intent intent = new Intent("android.intent.action.SENDTO");
                    intent.setData(Uri.parse("mailto:"));
                    intent.setFlags(268435456);
                    context.startActivity(intent);
                } catch (Exception e) {
                }
                break;

            case 1:
                KeypadFragment dialerFragment = (KeypadFragment) obj;
                // Keypad branches in these listeners each pair one playSound argument with one
                // string resource appended to the display.
                dialerFragment.playSound(7);
                Context context2 = dialerFragment.mContext;
                dialerFragment.appendToDisplay(DialerExtensionsKt.getStringResource(2131951999, context2), true);
                break;

            case 2:
                int quickResponseIndex = QuickResponseActivity.DEFAULT_INDEX;
                ((QuickResponseActivity) obj).showDialog(null);
                break;
            case 3:
                int speedDialIndex = SpeedDialActivity.DEFAULT_INDEX;
                ((SpeedDialActivity) obj).showSpeedDialEditor("2");
                break;
            case 4:
                int wallpaperPosition = WallpaperActivity.DEFAULT_POSITION;
                ((WallpaperActivity) obj).finish();
                break;
            default:
                ContactDetailActivity contactDetailActivity = (ContactDetailActivity) obj;
                UserContact userContact = contactDetailActivity.userContact;
                // Share the contact as a vCard
                try {
                    // The vCard URI is the lookup key appended to CONTENT_VCARD_URI and travels as
                    // the stream extra, with the contact name as subject; any failure shows a
                    // toast.
                    Uri uri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_VCARD_URI, userContact.lookupKey);
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/x-vcard");
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    intent.putExtra("android.intent.extra.SUBJECT", userContact.displayName);
                    contactDetailActivity.startActivity(intent);
                } catch (Exception e) {
                    DialerExtensionsKt.showToast(2131952088, contactDetailActivity);
                }
                break;
        }
    }

}
