package p4;

/** Stand-in for a datatransport internal under its obfuscated name. CachedFileLoader's dead branches only. */
public interface d_2 {
}
