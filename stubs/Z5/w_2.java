package Z5;

/** Stand-in for a Firebase-components internal under its obfuscated name (ComponentContainer): a(class) gets a component, h(class) its deferred provider, b(qualifier) an executor. */
public interface w_2 {
    Object a(Class<?> type);

    y6.a_2 h(Class<?> type);

    java.util.concurrent.ExecutorService b(Object qualifier);
}
