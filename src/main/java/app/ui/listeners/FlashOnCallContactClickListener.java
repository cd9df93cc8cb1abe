/*
 * Click listener that switches on kind. Kind 0 closes the given bottom sheet and opens
 * ContactActivity through the FlashOnCallActivity's permissionLauncher. Any other kind passes the
 * RecentCall value to the RecentCallsAdapter's onMessageClick callback.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import app.phonecalls.dialer.contacts.activities.ContactActivity;
import app.phonecalls.dialer.contacts.settings.activities.FlashOnCallActivity;
import app.recentcalls.adapter.RecentCallsAdapter;
import models.RecentCall;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;

public final class FlashOnCallContactClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object value;

    public FlashOnCallContactClickListener(int kind, Object target, Object value) {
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
                FlashOnCallActivity flashOnCallActivity = (FlashOnCallActivity) value;
                androidx.activity.result.ActivityResultLauncher launcher = flashOnCallActivity.permissionLauncher;
                if (launcher != null) {
                    launcher.launch(new Intent(flashOnCallActivity, ContactActivity.class));
                } else {
                    // The helper throws UninitializedPropertyAccessException, so the throw null
                    // after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("activityResultLauncher");
                    throw null;
                }
                break;
            default:
                ((RecentCallsAdapter) target).getOnMessageClick().invoke((RecentCall) value);
                break;
        }
    }
}
