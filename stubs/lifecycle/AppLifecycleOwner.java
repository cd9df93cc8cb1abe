package lifecycle;

/** Stand-in for androidx ProcessLifecycleOwner internals under the names the first commit uses: the resumed/started counts, sent flags and registry. TaskRunnable's / ResultListener's dead branches only. */
public class AppLifecycleOwner {
    public int resumedCount;
    public int startedCount;
    public boolean pauseSent = true;
    public boolean stopSent = true;
    public final LifecycleBase registry = new LifecycleBase();
}
