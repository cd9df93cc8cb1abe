package n4;

/** Stand-in for an obfuscated provider interface (get()). CachedFileLoader's dead branches only. */
public interface f_2 {
    Object get();
}
