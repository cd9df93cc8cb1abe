package B3;

/** Stand-in for a Firebase Crashlytics internal under its obfuscated name (the event receiver used until analytics is there): it drops the events. */
public class d_2 implements d6.a_2 {
    @Override
    public void a(android.os.Bundle bundle) {
    }
}
