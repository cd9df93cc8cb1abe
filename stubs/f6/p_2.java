package f6;

/** Stand-in for a Firebase Crashlytics internal under its obfuscated name (the controller): worker e, logger j, handler n (CrashlyticsInitializer's dead registrar branch only). */
public class p_2 {
    public f6.p_2.a_3 e = new f6.p_2.a_3();
    public c6.c_2 j;
    public f6.A_2 n;

    public p_2(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5, Object a6, Object a7, Object a8, Object a9, Object a10, Object a11, Object a12) {
    }

    /** The controller's worker holder: a is the worker. */
    public static class a_3 {
        public g6.c_2 a = new g6.c_2();
    }
}
