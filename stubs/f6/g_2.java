package f6;

/** Stand-in for a Firebase Crashlytics internal under its obfuscated name (CommonUtils): d(context, name, type) a resource id, h(text) its hash (CrashlyticsInitializer's dead registrar branch only). */
public class g_2 {
    public static int d(android.content.Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static String h(String text) {
        return text;
    }
}
