package f6;

/** Stand-in for a Firebase Crashlytics internal under its obfuscated name (the crash handler callback) (CrashlyticsInitializer's dead registrar branch only). */
public class m_2 {
    public m_2(f6.p_2 controller) {
    }
}
