package b6;

/** Stand-in for a Firebase Crashlytics internal under its obfuscated name (the analytics listener): the receivers a, b it forwards to. */
public class c_2 {
    public Object a;
    public Object b;
}
