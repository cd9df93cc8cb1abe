package T2;

/** Stand-in for a Firebase Crashlytics internal under its obfuscated name (the clock) (CrashlyticsInitializer's dead registrar branch only). */
public class d_2 {
}
