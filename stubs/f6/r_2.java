package f6;

/** Stand-in for a Firebase Crashlytics internal under its obfuscated name (the marker check task) (CrashlyticsInitializer's dead registrar branch only). */
public class r_2 implements java.util.concurrent.Callable {
    public r_2(f6.w_2 core) {
    }

    @Override
    public Object call() {
        return Boolean.FALSE;
    }
}
