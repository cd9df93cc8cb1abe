package B3;

/** Stand-in for a Firebase Crashlytics internal under its obfuscated name (a queued controller task) (CrashlyticsInitializer's dead registrar branch only). */
public class l_2 implements Runnable {
    public l_2(int kind, Object target, Object value) {
    }

    @Override
    public void run() {
    }
}
