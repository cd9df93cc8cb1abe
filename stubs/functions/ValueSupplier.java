package functions;

/**
 * Stand-in for Kotlin's Function0 under the name the first commit's Java classes implement:
 * get() returns the value; Kotlin `() -> Unit` parameters take the supplier through invoke().
 */
public interface ValueSupplier extends kotlin.jvm.functions.Function0<kotlin.Unit> {
    Object get();

    @Override
    default kotlin.Unit invoke() {
        get();
        return kotlin.Unit.INSTANCE;
    }
}
