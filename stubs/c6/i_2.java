package c6;

/** Stand-in for a Firebase Crashlytics internal under its obfuscated name (the event bridge holder): a is its deferred source (CrashlyticsInitializer's dead registrar branch only). */
public class i_2 {
    public Object a;

    public i_2(y6.a_2 provider) {
    }
}
