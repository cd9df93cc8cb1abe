package f6;

/** Stand-in for a Firebase Crashlytics internal under its obfuscated name (the config holder) (CrashlyticsInitializer's dead registrar branch only). */
public class k {
    public k(f6.B_2 gateway, l6.f_2 store) {
    }
}
