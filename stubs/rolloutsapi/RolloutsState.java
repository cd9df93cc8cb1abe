package rolloutsapi;

/** Dead-branch stand-in: the rollouts state of the Firebase remote-config lambda merged into ActivityResultTaskCallback.then() (run by nothing). */
public class RolloutsState {
}
