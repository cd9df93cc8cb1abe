package internals.crashlytics;

/** Stand-in for Firebase Crashlytics' CrashlyticsRegistrar internals under the obfuscated member names the first commit uses (the served class keeps its executor qualifiers private): d, and the qualifiers a, b, c. CrashlyticsInitializer's dead registrar branch only. */
public class CrashlyticsRegistrar {
    public static int d;
    public Object a;
    public Object b;
    public Object c;
}
