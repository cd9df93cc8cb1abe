package C5;

/** Stand-in for the UMP SDK's FormError under its obfuscated name (UMP is not served). */
public class e_2 {
}
