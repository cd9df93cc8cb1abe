package b6;

/** Stand-in for a Firebase Crashlytics internal under its obfuscated name (the analytics deferred proxy): its pending list c and the two receivers a, b. */
public class b_2 {
    public Object a;
    public Object b;
    public final java.util.ArrayList c = new java.util.ArrayList();
}
