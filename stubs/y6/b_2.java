package y6;

/** Stand-in for a Firebase-components internal under its obfuscated name (Provider): get() gives the instance. */
public interface b_2 {
    Object get();
}
