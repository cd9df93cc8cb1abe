package Y6;

/** Stand-in for a Firebase datatransport component marker under its obfuscated name (CrashlyticsInitializer's dead registrar branch only). */
public interface a_2 {
}
