package androidx.room;

/** Stand-in for a Room internal under its obfuscated name (ProviderSupplier's dead case 0 only). */
public class c_2 {
}
