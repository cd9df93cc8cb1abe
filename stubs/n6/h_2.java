package n6;

/** Stand-in for a Firebase Crashlytics internal under its obfuscated name (the settings request metadata): f is the instance id (CrashlyticsInitializer's dead registrar branch only). */
public class h_2 {
    public final String f;

    public h_2(String appId, String model, String osBuild, String osDisplay, f6.F_2 idManager, String instanceId, String versionName, String versionCode, int source) {
        this.f = instanceId;
    }
}
