/*
 * Routes a click to one of nine behaviours chosen by the action index, casting the target to the
 * screen type that branch works on. The target is stored as View.OnCreateContextMenuListener, so
 * every target must implement that interface and must also match its branch's cast. The branches
 * send the custom SMS text, request contact permissions, type a three, confirm clearing the call
 * log, open the privacy link, toggle call flashing, close a screen, pick a wallpaper image, or
 * cancel a dialog. If a lateinit field is unset, the branch throws rather than doing nothing.
 */
package app.callback.reminder;

import contacts.fragments.KeypadFragment;
import contacts.fragments.RecentFragment;
import contacts.fragments.FavoriteFragment;
import contacts.fragments.DeleteConfirmListener;
import contacts.fragments.DialogCancelListener;

import kotlin.jvm.internal.Intrinsics;
import app.dialer.util.CallUtilsKt;
import app.dialer.util.DialerExtensionsKt;
import app.ui.binding.LayoutBinding;
import permissions.PermissionRequester;
import app.calls.answer.CallAnswerHelper;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.phonecalls.dialer.contacts.R;
import app.phonecalls.dialer.contacts.permissions.activities.AskPermissionsActivity;
import app.phonecalls.dialer.contacts.settings.activities.FlashOnCallActivity;
import app.phonecalls.dialer.contacts.settings.activities.QuickResponseActivity;
import app.phonecalls.dialer.contacts.settings.activities.SpeedDialActivity;
import app.phonecalls.dialer.contacts.settings.activities.WallpaperActivity;

import java.util.Arrays;

// Shared click listener; the action index selects which screen's handler runs on the target.
public final class ContextClickListener implements View.OnClickListener {
    /**
     * Values 0 to 8 have cases, and any other value reaches the dialog-cancel branch.
     */
    public final int action;
    /**
     * Cast again inside each branch, so an action paired with the wrong target throws
     * ClassCastException on the click.
     */
    public final View.OnCreateContextMenuListener target;

    public ContextClickListener(View.OnCreateContextMenuListener target, int action) {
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
                if (keypadBinding != null) {
                    // The custom input is read with String.valueOf, whereas the preset branches
                    // call toString on their fields, so a null text would be sent as the string
                    // "null" instead of throwing.
                    CallUtilsKt.sendSmsWithText(context, String.valueOf(keypadBinding.customInput.getText()));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                FavoriteFragment favoriteFragment = (FavoriteFragment) this.target;
                Context context2 = favoriteFragment.mContext;
                if (context2 != null) {
                    // The fragment's contactPermissions are passed through Arrays.copyOf, so the
                    // requester receives its own array and cannot change the fragment's field
                    // through it.
                    PermissionRequester.request(favoriteFragment, DialerExtensionsKt.getStringResource(R.string.permissions_required, context2), Arrays.copyOf(favoriteFragment.contactPermissions, favoriteFragment.contactPermissions.length));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
            case 2:
                KeypadFragment keypadFragment = (KeypadFragment) this.target;
                // Sound index 4 goes with the digit three, one above the digit, like the other
                // keypad branches.
                keypadFragment.playSound(4);
                Context context3 = keypadFragment.mContext;
                if (context3 != null) {
                    keypadFragment.appendToDisplay(DialerExtensionsKt.getStringResource(R.string.key_three, context3), true);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
            case 3:
                RecentFragment recentsFragment = (RecentFragment) this.target;
                Context context4 = recentsFragment.mContext;
                if (context4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                String stringResource = DialerExtensionsKt.getStringResource(R.string.clear_call_log, context4);
                String stringResource2 = DialerExtensionsKt.getStringResource(R.string.yes, context4);
                String stringResource3 = DialerExtensionsKt.getStringResource(R.string.no, context4);
                // Yes passes the fragment to DeleteConfirmListener and no uses
                // DialogCancelListener. Because the dialog is cancelable, it can also be dismissed
                // without choosing either button.
                AlertDialog.Builder builder = new AlertDialog.Builder(context4);
                builder.setTitle(stringResource);
                builder.setCancelable(true);
                builder.setPositiveButton(stringResource2, new DeleteConfirmListener(recentsFragment));
                builder.setNegativeButton(stringResource3, new DialogCancelListener());
                builder.create().show();
                return;
            case 4:
                AskPermissionsActivity askPermissionsActivity = (AskPermissionsActivity) this.target;
                // Opens whatever link the activity holds in privacyLink.
                DialerExtensionsKt.openUrl(askPermissionsActivity, askPermissionsActivity.privacyLink);
                return;
            case 5:
                int i = FlashOnCallActivity.NO_FLAGS;
                FlashOnCallActivity flashOnCallActivity = (FlashOnCallActivity) this.target;
                // CallAnswerHelper.active decides the toggle. When it is active, the helper stops
                // and the button shows the start label. Otherwise the helper starts with this
                // activity and the button shows the stop label, so the label names the next
                // action.
                if (CallAnswerHelper.active) {
                    CallAnswerHelper.stop();
                    flashOnCallActivity.getBinding().blinkButton.setText(DialerExtensionsKt.getStringResource(R.string.start_blinking, flashOnCallActivity));
                    return;
                } else {
                    CallAnswerHelper.start(flashOnCallActivity);
                    flashOnCallActivity.getBinding().blinkButton.setText(DialerExtensionsKt.getStringResource(R.string.stop_blinking, flashOnCallActivity));
                    return;
                }
            case 6:
                int i2 = QuickResponseActivity.DEFAULT_INDEX;
                ((QuickResponseActivity) this.target).finish();
                return;
            case 7:
                int i3 = SpeedDialActivity.DEFAULT_INDEX;
                ((SpeedDialActivity) this.target).finish();
                return;
            case 8:
                WallpaperActivity wallpaperActivity = (WallpaperActivity) this.target;
                // wallpaperPosition is reset to -1 before the picker opens, and the picker request
                // is limited to images.
                wallpaperActivity.wallpaperPosition = -1;
                androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.VisualMediaType mediaType = androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;
                androidx.activity.result.PickVisualMediaRequest pickVisualMediaRequest = androidx.activity.result.PickVisualMediaRequestKt.PickVisualMediaRequest(mediaType);
                wallpaperActivity.imagePickerLauncher.launch(pickVisualMediaRequest);
                return;
            default:
                com.facebook.internal.E_2 dialog = (com.facebook.internal.E_2) this.target;
                // The checkNotNullParameter call throws if the target is null, so cancel is never
                // reached with a null target.
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.cancel();
                return;
        }
    }
}
