/*
 * Click listener that dismisses the given bottom sheet for every kind. Kind 0 and the other kinds
 * differ only in which activity constant they read first.
 */
package app.ui.listeners;

import android.view.View;

import app.phonecalls.dialer.contacts.settings.activities.FlashOnCallActivity;
import app.phonecalls.dialer.contacts.settings.activities.QuickResponseActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int kind;
    public final BottomSheetDialog dialog;

    /**
     * The dialog comes first and the kind second in the arguments, the reverse of the field order.
     */
    public DialogDismissClickListener(BottomSheetDialog bottomSheetDialog, int kind) {
        this.kind = kind;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        androidx.appcompat.app.AppCompatDialog dialog = this.dialog;
        switch (kind) {
            case 0:
                int unusedFlags = FlashOnCallActivity.NO_FLAGS;
                dialog.dismiss();
                break;
            default:
                int unusedIndex = QuickResponseActivity.DEFAULT_INDEX;
                dialog.dismiss();
                break;
        }
    }
}
