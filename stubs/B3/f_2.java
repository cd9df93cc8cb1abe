package B3;

/** Stand-in for a Firebase Crashlytics internal under its obfuscated name (the cached settings file) (CrashlyticsInitializer's dead registrar branch only). */
public class f_2 {
    public f_2(l6.f_2 store) {
    }
}
