/*
 * Delivers messaging intents to the app's own service, either by starting it through
 * ServiceStarter or by binding through one process-wide BoundIntentSender. sendMessage picks the
 * route and sendToService does the bound delivery. For foreground intents, sendToService also
 * takes a wake lock when ConnectionManager says one is needed and marks the intent so that
 * WakeLockManager.release in MessagingIntentService can match it.
 */
package app.messaging;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.stats.WakeLock;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

@KeepForSdk
public final class MessageDispatcher {

    public static BoundIntentSender sender;

    public final Context context;
    public final executors.DirectExecutor executor;

    public static final Object LOCK = new Object();

    public MessageDispatcher(Context context) {
        this.context = context;
        this.executor = new executors.DirectExecutor();
    }

    public static Task<Integer> sendToService(Context context, Intent intent, boolean foreground) {
        BoundIntentSender intentSender;
        synchronized (LOCK) {
            // The sender is created once, with the first caller's context, and every later call
            // shares it.
            if (sender == null) {
                sender = new BoundIntentSender(context);
            }
            intentSender = sender;
        }
        if (foreground) {
            if (ConnectionManager.getInstance().needsWakeLock(context)) {
                synchronized (WakeLockManager.lock) {
                    if (WakeLockManager.wakeLock == null) {
                        WakeLockManager.wakeLock = new WakeLock(context, 1, "wake:com.google.firebase.iid.WakeLockHolder");
                        WakeLockManager.wakeLock.setReferenceCounted(true);
                    }
                    boolean alreadyWakeful = intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
                    intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", true);
                    // Because of the marker extra, an intent that is already marked does not
                    // acquire the reference-counted lock a second time.
                    if (!alreadyWakeful) {
                        WakeLockManager.wakeLock.acquire(WakeLockManager.acquireTimeout);
                    }
                    intentSender.send(intent).addOnCompleteListener(new IntentCompletionListener(intent, 0));
                }
            } else {
                intentSender.send(intent);
            }
            // Foreground sends report -1 at once, without waiting for delivery.
            return Tasks.forResult(-1);
        }
        return intentSender.send(intent).continueWith(new executors.DirectExecutor(), new taskhelpers.ResultContinuation(2));
    }

    @KeepForSdk
    public final Task<Integer> sendMessage(Intent intent) {
        String stringExtra = intent.getStringExtra("gcm.rawData64");
        if (stringExtra != null) {
            intent.putExtra("rawData", Base64.decode(stringExtra, 0));
            intent.removeExtra("gcm.rawData64");
        }
        // Example: on O or later with targetSdkVersion 26 and no foreground flag, the intent goes
        // straight to the bound sender. In every other case startService is tried first, and
        // FallbackContinuation switches to the bound sender if that fails with 402.
        boolean targetsO = PlatformVersion.isAtLeastO() && this.context.getApplicationInfo().targetSdkVersion >= 26;
        // FLAG_RECEIVER_FOREGROUND
        boolean foreground = (intent.getFlags() & 268435456) != 0;
        if (targetsO && !foreground) {
            return sendToService(this.context, intent, foreground);
        }
        Context context = this.context;
        return Tasks.call(this.executor, new ServiceStarter(context, intent)).continueWithTask(this.executor, new FallbackContinuation(context, intent, foreground));
    }
}
