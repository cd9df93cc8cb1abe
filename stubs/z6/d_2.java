package z6;

/** Stand-in for the Firebase installations API under its obfuscated name (CrashlyticsInitializer's dead registrar branch only). */
public interface d_2 {
}
