package n6;

/** Stand-in for a Firebase Crashlytics internal under its obfuscated name (the settings) (CrashlyticsInitializer's dead registrar branch only). */
public class b_2 {
}
