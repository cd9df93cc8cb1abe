package f6;

/** Stand-in for a Firebase Crashlytics internal under its obfuscated name (a callable step) (CrashlyticsInitializer's dead registrar branch only). */
public class n_2 implements java.util.concurrent.Callable {
    @Override
    public Object call() {
        return null;
    }
}
