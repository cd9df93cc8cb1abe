package g6;

/** Stand-in for a Firebase Crashlytics internal under its obfuscated name (task helpers): a(first, second) races two tasks (CrashlyticsInitializer's dead registrar branch only). */
public class b_2 {
    public static com.google.android.gms.tasks.Task a(com.google.android.gms.tasks.Task first, com.google.android.gms.tasks.Task second) {
        return first;
    }
}
