package g;

/**
 * Stand-in for androidx.activity's ActivityResultCallback under the obfuscated name the first
 * commit's merged listeners implement (b(result)); the project calls b() directly.
 */
public interface b_2 {
    void b(Object result);
}
