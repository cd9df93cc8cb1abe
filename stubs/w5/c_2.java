package w5;

/** Stand-in for an obfuscated Play-core provider interface (zza()) that merged first-commit classes implement. */
public interface c_2 {
    Object zza();
}
