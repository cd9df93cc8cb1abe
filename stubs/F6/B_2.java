package F6;

/** Stand-in for a Firebase Crashlytics internal under its obfuscated name (the breadcrumb sink): l is its current source. */
public class B_2 {
    public e6.a_2 l;
}
