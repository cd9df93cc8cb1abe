package f6;

/** Stand-in for a Firebase Crashlytics internal under its obfuscated name (a build id entry): a is the library name (CrashlyticsInitializer's dead registrar branch only). */
public class e_2 {
    public final String a;

    public e_2(String library, String arch, String buildId) {
        this.a = library;
    }
}
