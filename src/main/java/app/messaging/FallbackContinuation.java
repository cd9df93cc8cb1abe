/*
 * Continues the task from ServiceStarter. On Android O or later, a 402 result, which
 * ServiceStarter returns when startService throws IllegalStateException, is retried through
 * MessageDispatcher.sendToService and mapped by StatusContinuation(2). Any other result, or any
 * older platform, passes the original task through unchanged.
 */
package app.messaging;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class FallbackContinuation implements Continuation {

    public final Context context;

    public final Intent intent;

    public final boolean foreground;

    public FallbackContinuation(Context context, Intent intent, boolean foreground) {
        this.context = context;
        this.intent = intent;
        this.foreground = foreground;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        return (!PlatformVersion.isAtLeastO() || ((Integer) task.getResult()).intValue() != 402) ? task : MessageDispatcher.sendToService(this.context, this.intent, this.foreground).continueWith(new executors.DirectExecutor(), new taskutil.StatusContinuation(2));
    }
}
