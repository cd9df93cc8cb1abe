package v5;

/** Stand-in for a Play-core internal under its obfuscated name, built from a context and a service. WorkSpecDependencyDao's dead branches only. */
public class k {
    public k(android.content.Context context, l_2 service) {
    }
}
