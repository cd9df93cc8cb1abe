package g6;

/** Stand-in for a Firebase Crashlytics internal under its obfuscated name (the worker pair): a is the common worker, d a shared marker (CrashlyticsInitializer's dead registrar branch only). */
public class d_2 {
    public static final Object d = new Object();
    public final g6.c_2 a = new g6.c_2();

    public d_2(java.util.concurrent.ExecutorService first, java.util.concurrent.ExecutorService second) {
    }
}
