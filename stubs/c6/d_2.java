package c6;

/** Stand-in for a Firebase Crashlytics internal under its obfuscated name (the event bridge callback) (CrashlyticsInitializer's dead registrar branch only). */
public class d_2 {
    public d_2(h6.n_2 writer) {
    }
}
