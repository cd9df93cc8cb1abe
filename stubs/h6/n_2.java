package h6;

/** Stand-in for a Firebase Crashlytics internal under its obfuscated name (the session data writer) (CrashlyticsInitializer's dead registrar branch only). */
public class n_2 {
    public n_2(String sessionId, l6.f_2 store, g6.d_2 workers) {
    }
}
