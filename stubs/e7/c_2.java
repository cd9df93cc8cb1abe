package e7;

/** Stand-in for an obfuscated provider holder: l is the held instance. WorkSpecDependencyDao's dead branches only. */
public class c_2 {
    public Object l;
}
