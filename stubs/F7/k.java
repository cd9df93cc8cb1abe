package F7;

/**
 * Stand-in for Kotlin's synchronized lazy (what `lazy { }` builds) under the obfuscated name the
 * first commit uses (F7.k): the supplier runs once, on the first getValue(), and its value is kept.
 */
public final class k<T> implements kotlin.Lazy<T> {
    private static final Object UNSET = new Object();
    private kotlin.jvm.functions.Function0<?> initializer;
    private volatile Object value = UNSET;

    public k(T7.a_2 initializer) {
        this.initializer = initializer;
    }

    public k(kotlin.jvm.functions.Function0<?> initializer) {
        this.initializer = initializer;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T getValue() {
        Object v = value;
        if (v != UNSET) {
            return (T) v;
        }
        synchronized (this) {
            if (value == UNSET) {
                kotlin.jvm.functions.Function0<?> init = initializer;
                value = init instanceof T7.a_2 ? ((T7.a_2) init).a() : init.invoke();
                initializer = null;
            }
            return (T) value;
        }
    }

    @Override
    public boolean isInitialized() {
        return value != UNSET;
    }

    @Override
    public String toString() {
        return isInitialized() ? String.valueOf(value) : "Lazy value not initialized yet.";
    }
}
