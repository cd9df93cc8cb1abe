package b8;

/** Stand-in for the Kotlin text helper the first commit calls as b8.p_2.y: CharSequence.isBlank. */
public final class p_2 {
    private p_2() {
    }

    public static boolean y(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
