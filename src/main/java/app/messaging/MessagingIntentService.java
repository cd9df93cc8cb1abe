/*
 * Base for a service that runs each started intent on one worker thread and stops itself once all
 * started work has finished. onStartCommand counts the start, preprocesses the intent and queues
 * it with a completion source. finishIntent, called directly or from IntentCallback, releases the
 * intent's wake lock and decrements the count, and calls stopSelfResult with the latest start id
 * when the count reaches zero.
 */
package app.messaging;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.android.gms.common.util.concurrent.NamedThreadFactory;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

@SuppressLint({"UnwrappedWakefulBroadcastReceiver"})
public abstract class MessagingIntentService extends Service {
    public static final int DEFAULT_FLAGS = 0;

    public ServiceBinder binder;

    public int lastStartId;

    // Counts starts that are accepted but not yet finished. It is guarded by lock and incremented
    // before any path can reach finishIntent, so every decrement has a matching increment.
    public int runningTasks;
    public final ExecutorService executor;
    public final Object lock = new Object();

    public MessagingIntentService() {
        NamedThreadFactory namedThreadFactory = new NamedThreadFactory("Firebase-Messaging-Intent-Handle");
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), namedThreadFactory);
        // The single worker exits after 60 idle seconds and is recreated for the next task.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        this.executor = Executors.unconfigurableExecutorService(threadPoolExecutor);
        this.runningTasks = 0;
    }

    public final void finishIntent(Intent intent) {
        if (intent != null) {
            WakeLockManager.release(intent);
        }
        synchronized (this.lock) {
            int remaining = this.runningTasks - 1;
            this.runningTasks = remaining;
            if (remaining == 0) {
                // stopSelfResult stops the service only if lastStartId is still the newest start,
                // so a start that arrives meanwhile keeps the service alive.
                stopSelfResult(this.lastStartId);
            }
        }
    }

    public abstract void onHandleIntent(Intent intent);

    public Intent preprocessIntent(Intent intent) {
        return intent;
    }

    @Override // android.app.Service
    public final synchronized IBinder onBind(Intent intent) {
        if (this.binder == null) {
            this.binder = new ServiceBinder(new Object() {
            });
        }
        return this.binder;
    }

    @Override // android.app.Service
    public final void onDestroy() {
        this.executor.shutdown();
        super.onDestroy();
    }

    @Override // android.app.Service
    public final int onStartCommand(Intent intent, int flags, int startId) {
        synchronized (this.lock) {
            this.lastStartId = startId;
            this.runningTasks++;
        }
        Intent intentPreprocessIntent = preprocessIntent(intent);
        if (intentPreprocessIntent == null) {
            // finishIntent is always given the original intent, not the preprocessed one, so the
            // original's wake lock is the one released.
            finishIntent(intent);
            return 2;
        }
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        this.executor.execute(new IntentRunnable(this, intentPreprocessIntent, taskCompletionSource, 0));
        Task task = taskCompletionSource.getTask();
        // If the work has already completed, the start is finished now and 2 is returned.
        // Otherwise IntentCallback finishes it later and 3 is returned.
        if (task.isComplete()) {
            finishIntent(intent);
            return 2;
        }
        task.addOnCompleteListener(new executors.DirectExecutor(), new IntentCallback(this, intent));
        return 3;
    }
}
