package util;

/** Stand-in for Kotlin's string concatenation helper under the name the first commit imports: concat(a, b). */
public class Strings {
    public static String concat(String a, String b) {
        return a + b;
    }
}
