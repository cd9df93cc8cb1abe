package functions;

/**
 * Stand-in for Kotlin's Function0 under the name the first commit's string suppliers implement
 * (getString()); a lazy (F7.k) built on one reads the value through a().
 */
public interface ValueProvider extends T7.a_2 {
    Object getString();

    @Override
    default Object a() {
        return getString();
    }
}
