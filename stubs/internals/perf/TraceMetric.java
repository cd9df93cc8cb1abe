package internals.perf;

/** Stand-in for firebase-perf's TraceMetric proto under the obfuscated builder setters the first commit uses: j sets the client start time, k the duration. TaskRunnable's / ResultListener's dead branches only. */
public class TraceMetric {
    /** The trace builder. */
    public static class Builder {
        public long clientStartTimeUs;
        public long durationUs;

        public Builder j(long value) {
            clientStartTimeUs = value;
            return this;
        }

        public Builder k(long value) {
            durationUs = value;
            return this;
        }
    }
}
