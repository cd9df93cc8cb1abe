/*
 * One class serves three callback roles, each casting target differently. One stores a provided
 * value into an owner's reference. One reloads the blocked-number list after an activity result.
 * One chains two tasks from a V6.f_2 owner.
 */
package app.ui.listeners;

import app.phonecalls.dialer.contacts.settings.activities.BlockedNumberActivity;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import kotlin.jvm.internal.Intrinsics;

public final class BlockedNumberTaskCallback implements g.b_2, SuccessContinuation, y6.a_2.a_3 {
    public final Object target;

    public BlockedNumberTaskCallback(Object target) {
        this.target = target;
    }

    @Override
    public void a(y6.b_2 provider) {
        c6.c_2 owner = (c6.c_2) this.target;
        owner.getClass();
        c6.a_2 provided = (c6.a_2) provider.get();
        // The value from the provider replaces whatever owner.b held before.
        owner.b.set(provided);
    }

    @Override
    public void b(Object result) {
        androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) result;
        int unused = BlockedNumberActivity.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(activityResult, "it");
        ((BlockedNumberActivity) this.target).loadBlockedNumbers();
    }

    @Override
    public Task then(Object result) {
        Void ignored = (Void) result;
        V6.f_2 owner = (V6.f_2) this.target;
        // Both tasks are started before waiting. whenAllComplete finishes once each one ends,
        // whether it succeeds or fails, and only then runs V6.e_2 on the owner.b executor.
        Task firstTask = owner.c.b();
        Task secondTask = owner.d.b();
        return Tasks.whenAllComplete(firstTask, secondTask).continueWithTask(owner.b, new V6.e_2(owner, firstTask, secondTask));
    }
}
