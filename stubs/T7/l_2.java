package T7;

/**
 * Stand-in for Kotlin's Function1 under the obfuscated name the first commit uses (T7.l_2):
 * project classes implement g(); Kotlin `(T) -> Unit` parameters take them through invoke().
 */
public interface l_2 extends kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    Object g(Object p1);

    @Override
    default kotlin.Unit invoke(Object p1) {
        g(p1);
        return kotlin.Unit.INSTANCE;
    }
}
