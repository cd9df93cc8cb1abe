package K0;

/** Stand-in for a Firebase Crashlytics internal under its obfuscated name (the settings request) (CrashlyticsInitializer's dead registrar branch only). */
public class m_2 {
    public m_2(String url, L6.b_2 client) {
    }
}
