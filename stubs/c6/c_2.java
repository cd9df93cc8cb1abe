package c6;

/** Stand-in for a Firebase Crashlytics internal under its obfuscated name (the analytics event logger over a deferred connector): b holds the provided component. */
public class c_2 {
    public final java.util.concurrent.atomic.AtomicReference<Object> b = new java.util.concurrent.atomic.AtomicReference<>();

    public c_2(y6.a_2 provider) {
    }
}
