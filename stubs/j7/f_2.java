package j7;

/** Stand-in for an obfuscated library supplier interface (g()) that the first commit's merged listeners implement. */
public interface f_2 {
    Object g();
}
