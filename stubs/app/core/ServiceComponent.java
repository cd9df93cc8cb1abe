package app.core;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;

/** Stands for a piece of the Firebase component runtime merged into contacts.fragments.ServiceBridge's dead branches. */
public final class ServiceComponent {
    public final Context context;
    public final Object app;
    public final Set<?> dependencies;
    public final ValueProvider settings;
    public final Executor workerExecutor;

    public ServiceComponent(Context context, Object app, Set<?> dependencies, ValueProvider settings, Executor workerExecutor) {
        this.context = context;
        this.app = app;
        this.dependencies = dependencies;
        this.settings = settings;
        this.workerExecutor = workerExecutor;
    }
}
