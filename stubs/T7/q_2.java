package T7;

import java.io.Serializable;

/**
 * Stand-in for Kotlin's Function3 under the obfuscated name the first commit uses (T7.q_2):
 * project classes implement i() (third argument a boxed value); Kotlin `(A, B, C) -> Unit`
 * parameters take them through invoke().
 */
public interface q_2 extends kotlin.jvm.functions.Function3<Object, Object, Object, kotlin.Unit> {
    Object i(Object p1, Object p2, Serializable p3);

    @Override
    default kotlin.Unit invoke(Object p1, Object p2, Object p3) {
        i(p1, p2, (Serializable) p3);
        return kotlin.Unit.INSTANCE;
    }
}
