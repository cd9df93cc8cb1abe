package f0;

/** Stand-in for an obfuscated state type (one kind of W_2). ViewBinder's dead branches only. */
public class c_2 extends W_2 {
}
