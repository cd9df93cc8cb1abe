package E7;

/** Stand-in for an obfuscated provider interface (get()). WorkSpecDependencyDao's dead branches only. CachedFileLoader's dead branches only. */
public interface a_2 {
    Object get();
}
