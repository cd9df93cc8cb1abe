package transport;

/** Dead-branch stand-in: a transport context of the Firebase data-transport lambda merged into ActivityResultTaskCallback.call() (run by nothing). */
public class TransportTarget {
}
