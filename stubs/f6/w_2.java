package f6;

/** Stand-in for a Firebase Crashlytics internal under its obfuscated name (CrashlyticsCore): its context a, stores and workers, markers e/f, controller g; a(settings) finishes the start (CrashlyticsInitializer's dead registrar branch only). */
public class w_2 {
    public android.content.Context a;
    public Object b;
    public Object c;
    public f6.x_2 e;
    public f6.x_2 f;
    public f6.p_2 g;
    public Object h;
    public l6.f_2 i;
    public Object k;
    public Object l;
    public Object m;
    public c6.i_2 n;
    public g6.d_2 o;

    public w_2(Q5.e_2 app, f6.F_2 idManager, c6.c_2 logger, f6.B_2 gateway, N1.e_2 breadcrumbs, Object analytics, l6.f_2 store, f6.k config, c6.i_2 bridge, g6.d_2 workers) {
    }

    public Object a(n6.f_2 settings) {
        return null;
    }
}
