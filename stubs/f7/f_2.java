package f7;

/** Stand-in for an obfuscated library type built from two provided components. WorkSpecDependencyDao's dead branches only. */
public class f_2 {
    public f_2(b7.b_2 first, J7.i_2 second) {
    }
}
