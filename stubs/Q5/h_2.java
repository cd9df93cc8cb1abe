package Q5;

/** Stand-in for FirebaseOptions under its obfuscated name: b is the application id (CrashlyticsInitializer's dead registrar branch only). */
public class h_2 {
    public String b;
}
