package compat;

/** Stand-in for Kotlin's string-plus intrinsic under the name ShortcutClickListener imports: concat(a, b) = a + b ("null" for a null part, as Kotlin does). */
public final class Messages {
    private Messages() {
    }

    public static String concat(String a, Object b) {
        return kotlin.jvm.internal.Intrinsics.stringPlus(a, b);
    }
}
