package host;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Method;

/**
 * Robolectric as Android starts an app: the manifest's content providers (androidx.startup's
 * initializers, Firebase's and Facebook's start) are installed before Application.onCreate.
 */
public class HostRunner extends RobolectricTestRunner {

    public HostRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        // Each test is a new process: what one start keeps in statics begins unset (the default
        // EventBus that DialerApp installs, the afterSplash values that d8.G_2 caches, the keypad's number,
        // the open Room databases, androidx.startup's record of the initializers run, WorkManager).
        String[][] statics = {{"org.greenrobot.eventbus.EventBus", "defaultInstance", null}, {"d8.G_2", "b", null},
            {"state.AppState", "dialedNumber", ""}, {"app.phonecalls.dialer.contacts.database.DialerDatabase", "instance", null},
            {"app.phonecalls.dialer.contacts.callback.database.CallbackDatabase", "instance", null},
            {"androidx.startup.AppInitializer", "sInstance", null}, {"androidx.work.impl.WorkManagerImpl", "sDefaultInstance", null},
            {"androidx.work.impl.WorkManagerImpl", "sDelegatedInstance", null}};
        for (String[] field : statics) {
            java.lang.reflect.Field f = sandbox.getRobolectricClassLoader().loadClass(field[0]).getDeclaredField(field[1]);
            f.setAccessible(true);
            f.set(null, field[2]);
        }
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
