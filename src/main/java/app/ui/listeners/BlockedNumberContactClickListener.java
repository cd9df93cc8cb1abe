/*
 * Click listener whose kind picks both its action and how target and value are cast. Kind 0 treats
 * target as an open bottom sheet and value as the BlockedNumberActivity: it closes the sheet and
 * opens ContactActivity through the activity's settingsResultLauncher. Any other kind treats
 * target as a RecentCallsAdapter and passes the RecentCall value to its onDetailsClick callback.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import app.phonecalls.dialer.contacts.activities.ContactActivity;
import app.phonecalls.dialer.contacts.settings.activities.BlockedNumberActivity;
import app.recentcalls.adapter.RecentCallsAdapter;
import models.RecentCall;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;

public final class BlockedNumberContactClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object value;

    public BlockedNumberContactClickListener(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        Object value = this.value;
        Object target = this.target;
        // The casts below must match the kind given to the constructor; a mismatch throws
        // ClassCastException on click.
        switch (this.kind) {
            case 0:
                int unused = BlockedNumberActivity.DEFAULT_STATE;
                ((BottomSheetDialog) target).dismiss();
                BlockedNumberActivity blockedNumberActivity = (BlockedNumberActivity) value;
                androidx.activity.result.ActivityResultLauncher launcher = blockedNumberActivity.settingsResultLauncher;
                // The sheet is already dismissed at this point, so a missing launcher fails after
                // the sheet has closed.
                if (launcher != null) {
                    launcher.launch(new Intent(blockedNumberActivity, ContactActivity.class));
                } else {
                    // This Kotlin helper always throws, so the throw null after it is never
                    // reached.
                    Intrinsics.throwUninitializedPropertyAccessException("activityResultLauncher");
                    throw null;
                }
                break;
            default:
                ((RecentCallsAdapter) target).getOnDetailsClick().invoke((RecentCall) value);
                break;
        }
    }
}
