package f6;

/** Stand-in for a Firebase Crashlytics internal under its obfuscated name (the report manager): d(...) builds it (CrashlyticsInitializer's dead registrar branch only). */
public class I_2 {
    public static I_2 d(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5, Object a6, Object a7, Object a8, Object a9, Object a10) {
        return new I_2();
    }
}
