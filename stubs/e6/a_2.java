package e6;

/** Stand-in for a Firebase Crashlytics internal under its obfuscated name (a breadcrumb source), no members called. */
public interface a_2 {
}
