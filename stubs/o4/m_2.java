package o4;

/** Stand-in for a datatransport internal under its obfuscated name, built from an executor and three parts. CachedFileLoader's dead branches only. */
public class m_2 {
    public m_2(java.util.concurrent.Executor executor, p4.d_2 a, o4.n_2 b, q4.b_2 c) {
    }
}
