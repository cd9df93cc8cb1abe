package u7;

/** Stand-in for libphonenumber's metadata key provider under its obfuscated name: a(entry) gives its key. CachedFileLoader's dead branches only. */
public interface c_2 {
    Object a(Object entry);
}
