package app.events;

/** Stand-in for FirebaseCrashlytics under its obfuscated name (CrashlyticsInitializer's dead registrar branch only). */
public class e_2 {
}
