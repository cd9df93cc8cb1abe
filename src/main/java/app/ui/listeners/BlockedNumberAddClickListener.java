/*
 * Handles the confirm button of the add-number input sheet. It reads the typed number. Blank input
 * shows a toast and leaves the sheet open so the user can retry. Any other input closes the sheet
 * and passes the number to blockOrUnblockNumber with true.
 */
package app.ui.listeners;

import android.view.View;

import app.dialer.util.CallUtilsKt;
import app.dialer.util.DialerExtensionsKt;
import app.phonecalls.dialer.contacts.settings.activities.BlockedNumberActivity;
import app.ui.binding.InputDialogBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;

public final class BlockedNumberAddClickListener implements View.OnClickListener {
    public final BlockedNumberActivity activity;
    public final InputDialogBinding binding;
    public final BottomSheetDialog dialog;

    public BlockedNumberAddClickListener(InputDialogBinding inputDialogBinding, BlockedNumberActivity blockedNumberActivity, BottomSheetDialog bottomSheetDialog) {
        this.binding = inputDialogBinding;
        this.activity = blockedNumberActivity;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        int unused = BlockedNumberActivity.DEFAULT_STATE;
        // String.valueOf turns the Editable into plain text before the blank check and the block
        // call.
        String number = String.valueOf(((TextInputEditText) this.binding.inputField).getText());
        boolean blank = DialerExtensionsKt.isBlank(number);
        BlockedNumberActivity blockedNumberActivity = this.activity;
        if (blank) {
            DialerExtensionsKt.showToastResource(2131952004, blockedNumberActivity);
        } else {
            // The dialog is dismissed before the number is handed on, so the sheet is gone even if
            // that call fails.
            this.dialog.dismiss();
            CallUtilsKt.blockOrUnblockNumber(blockedNumberActivity, number, true);
        }
    }
}
