package y6;

/** Stand-in for a Firebase-components internal under its obfuscated name (Deferred): only dead branches of the merged first-commit listeners name it. */
public interface a_2<T> {
    /** The handler a Deferred calls once its provider is there. */
    interface a_3 {
        void a(b_2 provider);
    }
}
