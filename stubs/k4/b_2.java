package k4;

/** Stand-in for an obfuscated provider interface (get()). CachedFileLoader's dead branches only. */
public interface b_2 {
    Object get();
}
