package V6;

/** Stand-in for a Firebase Remote Config internal (the config fetch pair) under its obfuscated name: executor b, the two config holders c and d. */
public class f_2 {
    public java.util.concurrent.Executor b;
    public V6.g_2 c;
    public V6.g_2 d;
}
