package p7;

/** Stand-in for libphonenumber's PhoneMetadata under its obfuscated name (one entry). CachedFileLoader's dead branches only. */
public class e_2 {
}
