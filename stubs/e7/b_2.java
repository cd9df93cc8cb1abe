package e7;

/** Stand-in for an obfuscated library provider interface (get()) that merged first-commit classes implement. */
public interface b_2 {
    Object get();
}
