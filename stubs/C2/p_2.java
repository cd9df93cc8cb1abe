package C2;

/** Stand-in for an obfuscated string helper: c(a, b, c) joins the three parts (CrashlyticsInitializer's dead registrar branch only). */
public class p_2 {
    public static String c(String a, String b, String c) {
        return a + b + c;
    }
}
