package g6;

/** Stand-in for a Firebase Crashlytics internal under its obfuscated name (a worker): l its executor, a(task) queues a task (CrashlyticsInitializer's dead registrar branch only). */
public class c_2 implements java.util.concurrent.Executor {
    public java.util.concurrent.ExecutorService l;

    public void a(Runnable task) {
    }

    @Override
    public void execute(Runnable task) {
    }
}
