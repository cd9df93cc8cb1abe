package c6;

/** Stand-in for a Firebase Crashlytics internal under its obfuscated name (the native-component marker whose provider is asked for), no members called. */
public interface a_2 {
}
