/*
 * Routes a click to one of nine handlers chosen by the action index, casting the untyped target to
 * the type each branch expects. The branches send the fourth preset SMS, type a one, request
 * call-log permissions, advance the permission flow, dismiss a bottom sheet or a rating dialog,
 * ask for default-dialer status, send DTMF 4, or add a recent call's number to contacts.
 */
package app.callback.reminder;

import contacts.fragments.KeypadFragment;
import contacts.fragments.RecentFragment;

import kotlin.jvm.internal.Intrinsics;
import app.dialer.util.DialerExtensionsKt;
import app.ui.binding.LayoutBinding;
import permissions.PermissionRequester;
import models.RecentCall;
import app.dialer.util.CallUtilsKt;
import app.ui.dialog.RatingDialog;

import android.content.Context;
import android.view.View;

import app.phonecalls.dialer.contacts.R;
import app.phonecalls.dialer.contacts.activities.ContactDetailActivity;
import app.phonecalls.dialer.contacts.activities.CallScreenActivity;
import app.phonecalls.dialer.contacts.permissions.activities.AskPermissionsActivity;
import app.phonecalls.dialer.contacts.settings.activities.SpeedDialActivity;
import app.phonecalls.dialer.contacts.settings.activities.WallpaperActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Arrays;

// Shared click listener; the action index selects which screen's handler runs on the target.
public final class PermissionClickListener implements View.OnClickListener {
    /**
     * Values 0 to 7 have cases, and any other value runs the add-contact branch.
     */
    public final int action;
    /**
     * For action 4 the target must be the BottomSheetDialog itself, not the activity that owns it.
     */
    public final Object target;

    public PermissionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                SearchFilterFragment iFilterFragment = (SearchFilterFragment) this.target;
                Context context = iFilterFragment.mContext;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                LayoutBinding keypadBinding = iFilterFragment.binding;
                if (keypadBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The body is the fourth preset's text, and an empty field gives an empty message.
                CallUtilsKt.sendSmsWithText(context, keypadBinding.presetCheck4.getText().toString());
                return;
            case 1:
                KeypadFragment keypadFragment = (KeypadFragment) this.target;
                // Sound index 2 goes with the digit one.
                keypadFragment.playSound(2);
                Context context2 = keypadFragment.mContext;
                if (context2 != null) {
                    keypadFragment.appendToDisplay(DialerExtensionsKt.getStringResource(R.string.key_one, context2), true);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
            case 2:
                RecentFragment recentsFragment = (RecentFragment) this.target;
                Context context3 = recentsFragment.mContext;
                if (context3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                // Requests a copy of the fragment's dataPermissions array, shown with the call-log
                // rationale string resolved through the fragment's context.
                PermissionRequester.request(recentsFragment, DialerExtensionsKt.getStringResource(R.string.msg_call_log_permissions_required, context3), Arrays.copyOf(recentsFragment.dataPermissions, recentsFragment.dataPermissions.length));
                return;
            case 3:
                int i = AskPermissionsActivity.startStep;
                ((AskPermissionsActivity) this.target).proceedToNextScreen();
                return;
            case 4:
                int i2 = SpeedDialActivity.DEFAULT_INDEX;
                ((BottomSheetDialog) this.target).dismiss();
                return;
            case 5:
                int i3 = WallpaperActivity.DEFAULT_POSITION;
                ((WallpaperActivity) this.target).requestDefaultDialer();
                return;
            case 6:
                ((RatingDialog) this.target).dismissDialog();
                return;
            case 7:
                int i5 = CallScreenActivity.DEFAULT_ID;
                ((CallScreenActivity) this.target).sendDtmfTone('4');
                return;
            default:
                // Does nothing when no recent call is attached; otherwise it passes that call's
                // phone number to insertContact.
                ContactDetailActivity contactDetailActivity = (ContactDetailActivity) this.target;
                RecentCall recentCall = contactDetailActivity.recentCall;
                if (recentCall != null) {
                    CallUtilsKt.insertContact(contactDetailActivity, recentCall.phoneNumber);
                    return;
                }
                return;
        }
    }
}
