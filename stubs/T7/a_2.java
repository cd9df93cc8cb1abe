package T7;

/**
 * Stand-in for Kotlin's Function0 under the obfuscated name the first commit uses (T7.a_2):
 * project classes implement a(); Kotlin `() -> Unit` parameters take them through invoke().
 */
public interface a_2 extends kotlin.jvm.functions.Function0<kotlin.Unit> {
    Object a();

    @Override
    default kotlin.Unit invoke() {
        a();
        return kotlin.Unit.INSTANCE;
    }
}
