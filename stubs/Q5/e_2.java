package Q5;

/** Stand-in for FirebaseApp under its obfuscated name: a() checks it is alive, a its context, c its options (CrashlyticsInitializer's dead registrar branch only). */
public class e_2 {
    public android.content.Context a;
    public Q5.h_2 c;

    public void a() {
    }
}
