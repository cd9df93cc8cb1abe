package H4;

/** Stand-in for a Firebase Crashlytics internal under its obfuscated name (the settings parser) (CrashlyticsInitializer's dead registrar branch only). */
public class d_2 {
    public d_2(T2.d_2 clock) {
    }
}
