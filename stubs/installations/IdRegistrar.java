package installations;

/** Stand-in for Firebase installations internals under the name the first commit uses: refresh() renews the id. TaskRunnable's / ResultListener's dead branches only. */
public class IdRegistrar {
    public void refresh() {
    }
}
