package lifecycle;

/** Stand-in for androidx Lifecycle internals under the names the first commit uses: the events and handleLifecycleEvent. TaskRunnable's / ResultListener's dead branches only. */
public class LifecycleBase {
    /** The lifecycle events. */
    public enum Event {
        ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY
    }

    public Event last;

    public void handleLifecycleEvent(Event event) {
        last = event;
    }
}
