package v5;

/** Stand-in for a Play-core internal under its obfuscated name: l holds the context holder, whose m is the context. WorkSpecDependencyDao's dead branches only. */
public class h_2 {
    public a_3 l;

    /** The context holder. */
    public static class a_3 {
        public Object m;
    }
}
