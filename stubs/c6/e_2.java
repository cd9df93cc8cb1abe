package c6;

/** Stand-in for a Firebase Crashlytics internal under its obfuscated name (the log file manager) (CrashlyticsInitializer's dead registrar branch only). */
public class e_2 {
    public e_2(android.content.Context context) {
    }
}
