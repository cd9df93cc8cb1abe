/*
 * Handles the confirm button of the flash-on-call number input sheet. Blank input shows a toast
 * and keeps the sheet open. Any other input closes the sheet and calls
 * FlashOnCallActivity.launchUpdate with a null second argument and the typed number.
 */
package app.ui.listeners;

import android.view.View;

import app.dialer.util.DialerExtensionsKt;
import app.phonecalls.dialer.contacts.settings.activities.FlashOnCallActivity;
import app.ui.binding.InputDialogBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;

public final class FlashOnCallAddClickListener implements View.OnClickListener {
    public final FlashOnCallActivity activity;
    public final InputDialogBinding binding;
    public final BottomSheetDialog dialog;

    public FlashOnCallAddClickListener(InputDialogBinding inputDialogBinding, FlashOnCallActivity flashOnCallActivity, BottomSheetDialog bottomSheetDialog) {
        this.binding = inputDialogBinding;
        this.activity = flashOnCallActivity;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        int unused = FlashOnCallActivity.NO_FLAGS;
        String number = String.valueOf(((TextInputEditText) this.binding.inputField).getText());
        boolean blank = DialerExtensionsKt.isBlank(number);
        FlashOnCallActivity flashOnCallActivity = this.activity;
        // With blank input, nothing is saved and the dialog stays up, so the user can correct the
        // entry and press confirm again.
        if (blank) {
            DialerExtensionsKt.showToastResource(2131952004, flashOnCallActivity);
        } else {
            // Dismissing first means the sheet is closed before launchUpdate runs, even if that
            // call fails.
            this.dialog.dismiss();
            FlashOnCallActivity.launchUpdate(flashOnCallActivity, null, number);
        }
    }
}
