package internals.perf;

/** Stand-in for firebase-perf's RemoteConfigManager internals under the obfuscated member names the first commit uses: b(manager, flag) records the fetch result. TaskRunnable's / ResultListener's dead branches only. */
public class RemoteConfigManager {
    public Boolean fetched;

    public static void b(RemoteConfigManager manager, Boolean flag) {
        manager.fetched = flag;
    }
}
