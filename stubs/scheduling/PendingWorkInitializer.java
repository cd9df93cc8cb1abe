package scheduling;

import transport.TransportTarget;

/**
 * Dead-branch stand-in: the Firebase data-transport start-up task whose lambda is merged into
 * contacts.fragments.ActivityResultTaskCallback.call(); nothing in the program constructs it.
 */
public class PendingWorkInitializer {
    public interface EventStore {
        Iterable<TransportTarget> loadActiveContexts();
    }

    public interface WorkScheduler {
        void schedule(TransportTarget target, int attempt);
    }

    public EventStore eventStore;
    public WorkScheduler workScheduler;
}
