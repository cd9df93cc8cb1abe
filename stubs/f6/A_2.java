package f6;

/** Stand-in for a Firebase Crashlytics internal under its obfuscated name (the uncaught exception handler): hands the crash on to the previous handler (CrashlyticsInitializer's dead registrar branch only). */
public class A_2 implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler previous;

    public A_2(f6.m_2 callback, n6.f_2 settings, Thread.UncaughtExceptionHandler previous, c6.c_2 logger) {
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        if (previous != null) {
            previous.uncaughtException(thread, error);
        }
    }
}
