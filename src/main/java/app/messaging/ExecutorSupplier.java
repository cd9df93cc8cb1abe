/*
 * Supplies an instance by type: type 0 reads FirebaseMessaging.l, which forces that class to
 * initialize, and returns null. Any other type builds a new four-thread pool whose threads come
 * from PolicyThreadFactory, given "Firebase Background", 10 and a StrictMode policy that logs
 * network, resource-mismatch and unbuffered-I/O violations, and wraps it with
 * ExecutorsRegistrar.d.get().
 */
package app.messaging;

import android.os.StrictMode;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorSupplier implements providers.InstanceProvider {
    public final int type;

    public ExecutorSupplier(int i) {
        this.type = i;
    }

    @Override // providers.InstanceProvider
    public final Object get() {
        switch (this.type) {
            case 0:
                com.google.firebase.messaging.a_2 messagingField = FirebaseMessaging.l;
                return null;
            default:
                components.LazyValue<ScheduledExecutorService> lazyExecutor = ExecutorsRegistrar.a;
                return new threads.ExecutorWrapper(Executors.newFixedThreadPool(4, new threads.PolicyThreadFactory("Firebase Background", 10, new StrictMode.ThreadPolicy.Builder().detectNetwork().detectResourceMismatches().detectUnbufferedIo().penaltyLog().build())), ExecutorsRegistrar.d.get());
        }
    }
}
