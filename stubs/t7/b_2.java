package t7;

/** Stand-in for libphonenumber's metadata parser under its obfuscated name: a(stream) gives the entries. CachedFileLoader's dead branches only. */
public interface b_2 {
    java.util.Collection a(java.io.InputStream stream);
}
