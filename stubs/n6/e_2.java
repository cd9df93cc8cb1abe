package n6;

/** Stand-in for a Firebase Crashlytics internal under its obfuscated name (the settings fetch continuation) (CrashlyticsInitializer's dead registrar branch only). */
public class e_2 implements com.google.android.gms.tasks.SuccessContinuation {
    public e_2(n6.f_2 controller, g6.d_2 workers) {
    }

    @Override
    public com.google.android.gms.tasks.Task then(Object result) {
        return com.google.android.gms.tasks.Tasks.forResult(null);
    }
}
