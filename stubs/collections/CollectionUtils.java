package collections;

import java.util.List;

/** Stand-in for kotlin.collections' first() under the name a Java dispatcher imports. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static Object first(List<?> list) {
        return kotlin.collections.CollectionsKt.first(list);
    }
}
