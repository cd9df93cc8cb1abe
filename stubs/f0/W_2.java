package f0;

/** Stand-in for an obfuscated state type (a versioned state): a is its version. ViewBinder's dead branches only. */
public abstract class W_2 {
    public int a;
}
