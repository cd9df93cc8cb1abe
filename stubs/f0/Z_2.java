package f0;

/** Stand-in for an obfuscated state type: b is the initial state. ViewBinder's dead branches only. */
public class Z_2 extends W_2 {
    public static final W_2 b = new Z_2();
}
