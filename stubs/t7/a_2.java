package t7;

/** Stand-in for libphonenumber's MetadataLoader under its obfuscated name: a(name) opens the named metadata file. CachedFileLoader's dead branches only. */
public interface a_2 {
    java.io.InputStream a(String name);
}
