/*
 * Click listener that switches on kind. Kind 0 closes the given bottom sheet and opens
 * ContactActivity through the SpeedDialActivity's pickContactLauncher. Any other kind passes a
 * CallListItem to the PhoneNumberAdapter's actions callback.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import app.phonecalls.dialer.contacts.activities.ContactActivity;
import app.phonecalls.dialer.contacts.settings.activities.SpeedDialActivity;
import app.recentcalls.adapter.PhoneNumberAdapter;
import models.CallListItem;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.internal.Intrinsics;

public final class SpeedDialClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object value;

    public SpeedDialClickListener(int kind, Object target, Object value) {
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
                int unused = SpeedDialActivity.DEFAULT_INDEX;
                ((BottomSheetDialog) target).dismiss();
                SpeedDialActivity speedDialActivity = (SpeedDialActivity) value;
                androidx.activity.result.ActivityResultLauncher launcher = speedDialActivity.pickContactLauncher;
                if (launcher != null) {
                    launcher.launch(new Intent(speedDialActivity, ContactActivity.class));
                } else {
                    // The helper always throws UninitializedPropertyAccessException, so the throw
                    // null that follows is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("activityResultLauncher");
                    throw null;
                }
                break;
            default:
                ((PhoneNumberAdapter) target).getActions().invoke((CallListItem) value);
                break;
        }
    }
}
