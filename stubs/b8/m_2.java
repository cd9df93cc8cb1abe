package b8;

/** Stand-in for the Kotlin text helper the first commit calls as b8.m_2.p: String equality. */
public final class m_2 {
    private m_2() {
    }

    public static boolean p(String first, String second) {
        return kotlin.text.StringsKt.equals(first, second, false);
    }
}
