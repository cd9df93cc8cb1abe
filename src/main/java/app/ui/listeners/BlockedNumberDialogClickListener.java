/*
 * Click listener that switches on kind. Kind 0 closes the current bottom sheet and opens a new
 * input sheet for adding a blocked number. Its confirm button is wired to
 * BlockedNumberAddClickListener and its cancel button to MultiActionClickListener mode 2. Any
 * other kind forwards the RecentCall value to the RecentCallsAdapter's onMessageClick callback.
 */
package app.ui.listeners;

import android.view.View;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.callback.reminder.MultiActionClickListener;
import app.dialer.util.DialerExtensionsKt;
import app.phonecalls.dialer.contacts.settings.activities.BlockedNumberActivity;
import app.recentcalls.adapter.RecentCallsAdapter;
import app.ui.binding.InputDialogBinding;
import models.RecentCall;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class BlockedNumberDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object value;

    public BlockedNumberDialogClickListener(int kind, Object target, Object value) {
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
                int unused = BlockedNumberActivity.DEFAULT_STATE;
                ((BottomSheetDialog) target).dismiss();
                BlockedNumberActivity blockedNumberActivity = (BlockedNumberActivity) value;
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(blockedNumberActivity);
                InputDialogBinding binding = InputDialogBinding.inflate(bottomSheetDialog.getLayoutInflater());
                bottomSheetDialog.setContentView((ConstraintLayout) binding.root);
                // Uses 90% of the screen width, truncated to an int. For example, a
                // 1080-pixel-wide display gives (int) 972.0 = 972.
                int width = (int) (bottomSheetDialog.getContext().getResources().getDisplayMetrics().widthPixels * 0.9d);
                Window window = bottomSheetDialog.getWindow();
                if (window != null) {
                    // The value -2 is the standard WRAP_CONTENT, so the height follows the
                    // content. If getWindow returns null, the layout step is skipped and the sheet
                    // keeps its default size.
                    window.setLayout(width, -2);
                }
                String stringResource = DialerExtensionsKt.getStringResource(2131951674, blockedNumberActivity);
                ((MaterialTextView) binding.titleText).setText(stringResource);
                ((MaterialButton) binding.positiveButton).setOnClickListener(new BlockedNumberAddClickListener(binding, blockedNumberActivity, bottomSheetDialog));
                ((MaterialButton) binding.negativeButton).setOnClickListener(new MultiActionClickListener(bottomSheetDialog, 2));
                bottomSheetDialog.show();
                break;
            default:
                ((RecentCallsAdapter) target).getOnMessageClick().invoke((RecentCall) value);
                break;
        }
    }
}
