package K1;

/** Stand-in for a Firebase Crashlytics internal under its obfuscated name (the stack trace trimming chain) (CrashlyticsInitializer's dead registrar branch only). */
public class Q {
    public Q(o6.a_2[] strategies) {
    }
}
