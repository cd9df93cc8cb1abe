package f6;

/** Stand-in for a Firebase Crashlytics internal under its obfuscated name (a file marker): name a in store b (CrashlyticsInitializer's dead registrar branch only). */
public class x_2 {
    public final String a;
    public final l6.f_2 b;

    public x_2(String name, l6.f_2 store) {
        this.a = name;
        this.b = store;
    }
}
