/*
 * Switches on the int chosen at construction to run one action against a target cast per branch:
 * open the messaging app, feed a keypad key, show the blocked-number bottom sheet, close the
 * wallpaper screen, or text the contact shown on the detail screen. Several branches depend on
 * state held by their targets, such as hasContact, userContact and recentCall.
 */
package app.callback.reminder;

import contacts.fragments.KeypadFragment;

import android.content.Context;
import android.content.Intent;
import android.provider.BlockedNumberContract;
import android.view.View;
import android.view.Window;

import models.CallRequest;
import models.RecentCall;
import models.UserContact;
import app.dialer.util.CallUtilsKt;
import app.dialer.util.DialerExtensionsKt;
import app.dialer.util.PermissionUtils;
import app.phonecalls.dialer.contacts.activities.ContactDetailActivity;
import app.phonecalls.dialer.contacts.settings.activities.BlockedNumberActivity;
import app.phonecalls.dialer.contacts.settings.activities.WallpaperActivity;
import app.ui.binding.ItemHeaderBinding;
import app.ui.listeners.BlockedNumberContactClickListener;
import app.ui.listeners.BlockedNumberDialogClickListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class MessagingClickListener implements View.OnClickListener {

    /**
     * Branch selector; any value other than 0 to 3 runs the text-message branch.
     */
    public final int type;

    public final Object target;

    public MessagingClickListener(Object target, int type) {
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
                    // Starts the app registered for the APP_MESSAGING category; an exception, for
                    // example when no such app is installed, is swallowed.
                    Intent intent = new Intent("android.intent.action.MAIN");
                    intent.addCategory("android.intent.category.APP_MESSAGING");
                    intent.setFlags(268435456);
                    context.startActivity(intent);
                } catch (Exception e) {
                }
                break;

            case 1:
                KeypadFragment dialerFragment = (KeypadFragment) obj;
                dialerFragment.playSound(6);
                Context context2 = dialerFragment.mContext;
                dialerFragment.appendToDisplay(DialerExtensionsKt.getStringResource(2131951998, context2), true);
                break;

            case 2:
                int blockedState = BlockedNumberActivity.DEFAULT_STATE;
                BlockedNumberActivity blockedNumberActivity = (BlockedNumberActivity) obj;
                // Blocking needs this app to be the default dialer, so otherwise the activity is
                // asked to request that role; if the current user may not block numbers, the click
                // does nothing.
                if (PermissionUtils.isDefaultDialer(blockedNumberActivity)) {
                    if (BlockedNumberContract.canCurrentUserBlockNumbers(blockedNumberActivity)) {
                        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(blockedNumberActivity);
                        ItemHeaderBinding inflate = ItemHeaderBinding.inflate(bottomSheetDialog.getLayoutInflater());
                        bottomSheetDialog.setContentView(inflate.root);
                        // The sheet is sized to 90% of the display width, truncated to an int: a
                        // 1080 px wide screen gives 972 px.
                        int dialogWidth = (int) (bottomSheetDialog.getContext().getResources().getDisplayMetrics().widthPixels * 0.9d);
                        Window window = bottomSheetDialog.getWindow();
                        if (window != null) {
                            window.setLayout(dialogWidth, -2);
                        }
                        // Each header text gets its own listener, and both listeners hold the
                        // dialog and the activity.
                        inflate.subtitleText.setOnClickListener(new BlockedNumberDialogClickListener(0, bottomSheetDialog, blockedNumberActivity));
                        inflate.titleText.setOnClickListener(new BlockedNumberContactClickListener(0, bottomSheetDialog, blockedNumberActivity));
                        bottomSheetDialog.show();
                        break;
                    }
                } else {
                    blockedNumberActivity.requestDefaultDialer();
                    break;
                }
                break;

            case 3:
                int wallpaperPosition = WallpaperActivity.DEFAULT_POSITION;
                ((WallpaperActivity) obj).finish();
                break;

            default:
                ContactDetailActivity contactDetailActivity = (ContactDetailActivity) obj;
                // A saved contact with more than one number opens the "sms" chooser; otherwise the
                // first number is texted directly. With no contact, the recent call's number is
                // used, and a null recentCall leaves the click without effect.
                if (contactDetailActivity.hasContact) {
                    UserContact userContact = contactDetailActivity.userContact;
                    if (userContact.phones.size() > 1) {
                        contactDetailActivity.showContactActions("sms");
                    } else {
                        UserContact userContact2 = contactDetailActivity.userContact;
                        CallUtilsKt.sendSms(contactDetailActivity, ((CallRequest) userContact2.phones.get(0)).number, false);
                    }
                } else {
                    RecentCall recentCall = contactDetailActivity.recentCall;
                    if (recentCall != null) {
                        CallUtilsKt.sendSms(contactDetailActivity, recentCall.number, false);
                    }
                }
                break;
        }
    }

}
