/*
 * Click listener that switches on kind. Kind 0 closes the current sheet and opens an input sheet
 * for adding a flash-on-call number. The new sheet's title and confirm text come from string
 * resources; confirm goes to FlashOnCallAddClickListener and cancel to DialogDismissClickListener
 * kind 0. Any other kind forwards a RecentCall to the adapter's onCallClick, but only outside
 * selection mode.
 */
package app.ui.listeners;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.dialer.util.DialerExtensionsKt;
import app.phonecalls.dialer.contacts.settings.activities.FlashOnCallActivity;
import app.recentcalls.adapter.RecentCallsAdapter;
import app.ui.binding.InputDialogBinding;
import models.RecentCall;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FlashOnCallClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object value;

    public FlashOnCallClickListener(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        Object value = this.value;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                int unused = FlashOnCallActivity.NO_FLAGS;
                ((BottomSheetDialog) target).dismiss();
                // Unlike the blocked-number sheet, this one sets no window width, so it keeps the
                // dialog's default layout.
                FlashOnCallActivity flashOnCallActivity = (FlashOnCallActivity) value;
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(flashOnCallActivity);
                InputDialogBinding binding = InputDialogBinding.inflate(bottomSheetDialog.getLayoutInflater());
                bottomSheetDialog.setContentView((ConstraintLayout) binding.root);
                String stringResource = DialerExtensionsKt.getStringResource(2131951652, flashOnCallActivity);
                ((MaterialTextView) binding.titleText).setText(stringResource);
                String stringResource2 = DialerExtensionsKt.getStringResource(2131951651, flashOnCallActivity);
                MaterialButton positiveButton = (MaterialButton) binding.positiveButton;
                positiveButton.setText(stringResource2);
                // The listener gets the binding and the new sheet so it can read the typed number
                // and close this sheet on success.
                positiveButton.setOnClickListener(new FlashOnCallAddClickListener(binding, flashOnCallActivity, bottomSheetDialog));
                ((MaterialButton) binding.negativeButton).setOnClickListener(new DialogDismissClickListener(bottomSheetDialog, 0));
                bottomSheetDialog.show();
                break;
            default:
                RecentCallsAdapter recentCallsAdapter = (RecentCallsAdapter) target;
                // While the adapter is in selection mode, a tap does nothing here, so taps during
                // selection never start a call.
                if (!recentCallsAdapter.getSelectionMode()) {
                    recentCallsAdapter.getOnCallClick().invoke((RecentCall) value);
                    break;
                }
                break;
        }
    }
}
