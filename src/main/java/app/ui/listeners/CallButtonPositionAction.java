package app.ui.listeners;

import android.content.Intent;

import T7.p_2;
import app.phonecalls.dialer.contacts.settings.activities.CallButtonActivity;
import app.phonecalls.dialer.contacts.settings.activities.SetCallButtonActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Callback that receives a button position and a flag. It records the position on the
 * CallButtonActivity and opens SetCallButtonActivity, passing the position as the
 * "call_button_position" extra.
 */
public final class CallButtonPositionAction implements p_2 {
    public final CallButtonActivity activity;

    public CallButtonPositionAction(CallButtonActivity callButtonActivity) {
        this.activity = callButtonActivity;
    }

    @Override
    public final Object k(Object positionArg, Object flagArg) {
        int position = ((Integer) positionArg).intValue();
        ((Boolean) flagArg).getClass();
        CallButtonActivity callButtonActivity = this.activity;
        // The position is saved on the activity before launching, and the extra is read back from
        // that field. For example, position 2 sets selectedIndex to 2 and sends 2.
        callButtonActivity.selectedIndex = position;
        androidx.activity.result.ActivityResultLauncher launcher = callButtonActivity.settingsLauncher;
        if (launcher != null) {
            Intent intent = new Intent(callButtonActivity, SetCallButtonActivity.class);
            intent.putExtra("call_button_position", callButtonActivity.selectedIndex);
            launcher.launch(intent);
            return Unit.INSTANCE;
        }
        // Reached only when the launcher was never set; the helper throws, so the return type is
        // satisfied by the throw that follows.
        Intrinsics.throwUninitializedPropertyAccessException("activityResultLauncher");
        throw null;
    }
}
