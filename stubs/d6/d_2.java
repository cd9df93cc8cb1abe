package d6;

/** Stand-in for a Firebase Crashlytics internal under its obfuscated name (the analytics-connector wrapper): b(x) takes a late failure or event. */
public class d_2 {
    public final U5.a_2 a;

    public d_2(U5.a_2 connector) {
        this.a = connector;
    }

    public void b(Object value) {
    }
}
