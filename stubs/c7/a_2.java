package c7;

/** Stand-in for a Firebase sessions internal under its obfuscated name (the subscriber registry): a(name) gives its entry (CrashlyticsInitializer's dead registrar branch only). */
public class a_2 {
    public static a_3 a(c7.c_2.a_2 name) {
        return new a_3();
    }

    /** A registry entry: a is told of the subscriber, b holds it. */
    public static class a_3 {
        public g.b_2 a;
        public Object b;
    }
}
