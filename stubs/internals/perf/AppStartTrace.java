package internals.perf;

/** Stand-in for firebase-perf's AppStartTrace internals under the obfuscated member names the first commit uses (the served class keeps them private): y the first-draw time, o the trace builder, c() the start time, e(builder) logs it. TaskRunnable's / ResultListener's dead branches only. */
public class AppStartTrace {
    public perfutil.TimePoint y;
    public TraceMetric.Builder o = new TraceMetric.Builder();

    public perfutil.TimePoint c() {
        return new perfutil.TimePoint();
    }

    public void e(TraceMetric.Builder builder) {
    }
}
