package d6;

/** Stand-in for a Firebase Crashlytics internal under its obfuscated name (a named-event sink): b(params, name). */
public interface b_2 {
    void b(android.os.Bundle params, String name);
}
