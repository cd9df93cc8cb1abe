package app.messaging;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for firebase-messaging's internal topic-sync state (obfuscated in the first commit):
 * a stored value, a scheduled flag and schedule(delay), which marks it scheduled.
 * Only ListenerAdapter's dead onSuccess branch names it.
 */
public class PendingOperation {
    public final AtomicReference<Object> store = new AtomicReference<>();
    public boolean scheduled;

    public synchronized void schedule(long delaySeconds) {
        scheduled = true;
    }
}
