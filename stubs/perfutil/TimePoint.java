package perfutil;

/** Stand-in for firebase-perf's Timer: the wall time in microseconds and the elapsed time to a later point. TaskRunnable's / ResultListener's dead branches only. */
public class TimePoint {
    public final long timeMicros = java.util.concurrent.TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
    private final long nanos = System.nanoTime();

    public long elapsedUntil(TimePoint later) {
        return java.util.concurrent.TimeUnit.NANOSECONDS.toMicros(later.nanos - nanos);
    }
}
