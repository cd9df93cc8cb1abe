package B4;

/** Stand-in for a Firebase Crashlytics internal under its obfuscated name (the failure logger) (CrashlyticsInitializer's dead registrar branch only). */
public class x_2 implements com.google.android.gms.tasks.OnFailureListener {
    @Override
    public void onFailure(Exception e) {
    }
}
