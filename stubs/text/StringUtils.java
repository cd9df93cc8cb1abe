package text;

/** Stand-in for Kotlin's Intrinsics.areEqual under the name a Java dispatcher imports. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEqual(Object a, Object b) {
        return kotlin.jvm.internal.Intrinsics.areEqual(a, b);
    }
}
