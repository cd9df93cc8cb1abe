package Q6;

/** Stand-in for a Firebase Crashlytics internal under its obfuscated name (the deferred start task) (CrashlyticsInitializer's dead registrar branch only). */
public class a_2 implements Runnable {
    public a_2(int kind, Object core, Object settings) {
    }

    @Override
    public void run() {
    }
}
