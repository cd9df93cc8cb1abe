package collections;

/** Stand-in for Kotlin stdlib's buildList finisher (CollectionsKt.build, internal to the stdlib): build(builder) gives the finished list. */
public class ListUtils {
    public static <E> java.util.List<E> build(java.util.List<E> builder) {
        return builder;
    }
}
