package h6;

/** Stand-in for a Firebase Crashlytics internal under its obfuscated name (the report file provider) (CrashlyticsInitializer's dead registrar branch only). */
public class e_2 {
    public e_2(l6.f_2 store) {
    }
}
