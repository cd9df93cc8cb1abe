package n6;

/** Stand-in for a Firebase Crashlytics internal under its obfuscated name (the settings cache behaviour) (CrashlyticsInitializer's dead registrar branch only). */
public enum c_2 {
    USE_CACHE,
    IGNORE_CACHE_EXPIRATION
}
