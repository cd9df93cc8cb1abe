package f6;

/** Stand-in for a Firebase Crashlytics internal under its obfuscated name (the id manager): d() gives the installation id, h the strip pattern (CrashlyticsInitializer's dead registrar branch only). */
public class F_2 {
    public static String h;

    public F_2(android.content.Context context, String packageName, z6.d_2 installations, f6.B_2 gateway) {
    }

    public String d() {
        return null;
    }
}
