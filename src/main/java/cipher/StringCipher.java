package cipher;

/**
 * The app's hidden-string helper (also imported as secure / v5 / strings.StringCipher, pointed
 * here). The strings stay hidden: each call hands its argument back unchanged, an opaque stable
 * key. Nothing is decoded.
 */
public final class StringCipher {
    private StringCipher() {
    }

    public static String decode(String value) {
        return value;
    }

    public static String decrypt(String value) {
        return value;
    }
}
