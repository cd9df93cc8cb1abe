package B;

/** Stand-in for an obfuscated string/enum helper: e(a, b, c) joins the three parts, b(n) gives the ordinal (CrashlyticsInitializer's dead registrar branch only). */
public class a_2 {
    public static String e(String a, String b, String c) {
        return a + b + c;
    }

    public static int b(int n) {
        return n - 1;
    }
}
