package T7;

/**
 * Stand-in for Kotlin's Function2 under the obfuscated name the first commit uses (T7.p_2):
 * project classes implement k(); Kotlin `(A, B) -> Unit` parameters take them through invoke().
 */
public interface p_2 extends kotlin.jvm.functions.Function2<Object, Object, kotlin.Unit> {
    Object k(Object p1, Object p2);

    @Override
    default kotlin.Unit invoke(Object p1, Object p2) {
        k(p1, p2);
        return kotlin.Unit.INSTANCE;
    }
}
