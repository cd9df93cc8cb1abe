package f6;

/** Stand-in for a Firebase Crashlytics internal under its obfuscated name (AppData): b is the mapping file id (CrashlyticsInitializer's dead registrar branch only). */
public class a_2 {
    public final String b;

    public a_2(String appId, String mappingFileId, java.util.List buildIds, String installationId, String packageName, String versionCode, String versionName, c6.e_2 logs) {
        this.b = mappingFileId;
    }
}
