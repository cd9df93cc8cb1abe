package f6;

/** Stand-in for a Firebase Crashlytics internal under its obfuscated name (the data-collection gateway): tasks e and c, lock b (CrashlyticsInitializer's dead registrar branch only). */
public class B_2 {
    public final Object b = new Object();
    public com.google.android.gms.tasks.TaskCompletionSource c;
    public com.google.android.gms.tasks.TaskCompletionSource e;

    public B_2(Q5.e_2 app) {
    }
}
