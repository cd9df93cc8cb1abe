package d6;

/** Stand-in for an obfuscated Firebase event-receiver interface (a(Bundle)) that DialerPromptListener implements. */
public interface a_2 {
    void a(android.os.Bundle bundle);
}
