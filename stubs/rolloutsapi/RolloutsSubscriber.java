package rolloutsapi;

/** Dead-branch stand-in: a rollouts subscriber of the Firebase remote-config lambda merged into ActivityResultTaskCallback.then() (run by nothing). */
public interface RolloutsSubscriber {
    void onRolloutsStateChanged(RolloutsState state);
}
