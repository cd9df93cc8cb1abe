package synchronization;

/** Dead-branch stand-in: the critical-section callback type ActivityResultTaskCallback implements for its call() (run by nothing). */
public final class Callbacks {
    private Callbacks() {
    }

    public interface ItemListener {
        Object call();
    }
}
