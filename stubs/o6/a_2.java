package o6;

/** Stand-in for Crashlytics' stack-trace trimming strategy under its obfuscated name (b(trace)). */
public interface a_2 {
    StackTraceElement[] b(StackTraceElement[] trace);
}
