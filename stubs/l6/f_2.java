package l6;

/** Stand-in for a Firebase Crashlytics internal under its obfuscated name (the file store): c is its directory (CrashlyticsInitializer's dead registrar branch only). */
public class f_2 {
    public java.io.File c;

    public f_2(android.content.Context context) {
    }
}
