package Q0;

/** Stand-in for a Firebase Crashlytics internal under its obfuscated name (a stack trace trimming strategy) (CrashlyticsInitializer's dead registrar branch only). */
public class j_2 implements o6.a_2 {
    @Override
    public StackTraceElement[] b(StackTraceElement[] trace) {
        return trace;
    }
}
