package c7;

/** Stand-in for a Firebase sessions internal under its obfuscated name (the subscriber names) (CrashlyticsInitializer's dead registrar branch only). */
public interface c_2 {
    /** The subscriber name. */
    public enum a_2 {
        CRASHLYTICS
    }
}
