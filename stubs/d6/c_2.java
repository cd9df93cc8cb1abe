package d6;

/** Stand-in for a Firebase Crashlytics internal under its obfuscated name (the breadcrumb receiver over the connector wrapper). */
public class c_2 implements b_2 {
    public final d_2 a;

    public c_2(d_2 wrapper) {
        this.a = wrapper;
    }

    @Override
    public void b(android.os.Bundle params, String name) {
    }
}
