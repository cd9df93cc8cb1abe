package u7;

/** Stand-in for libphonenumber's metadata source result under its obfuscated name. CachedFileLoader's dead branches only. */
public interface e_2 {
}
