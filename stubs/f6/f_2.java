package f6;

/** Stand-in for a Firebase Crashlytics internal under its obfuscated name (the session id): a (CrashlyticsInitializer's dead registrar branch only). */
public class f_2 {
    public final String a = java.util.UUID.randomUUID().toString();
}
