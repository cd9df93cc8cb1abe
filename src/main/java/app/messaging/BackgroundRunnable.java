/*
 * Runs one of several background jobs chosen by the int given at construction, each casting the
 * shared target to the type its branch needs, so a mismatched target makes the cast throw
 * ClassCastException. Branch 0 syncs the messaging proxy's retention setting and starts draining
 * proxied notifications through ResultListener, and branch 2 builds a start-up trace with nested
 * stage traces and hands it on. The default branch reads the stored installation entry, registers
 * or recovers it, writes the result back, notifies listeners and settles the outcome with succeed
 * or fail.
 */
package app.messaging;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.v1.TraceMetric;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class BackgroundRunnable implements Runnable {

    public final int type;
    public final Object target;

    public BackgroundRunnable(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                Context context = firebaseMessaging.c;
                ProxyInit.init(context);
                boolean enabled = firebaseMessaging.e();
                boolean atLeastQ = PlatformVersion.isAtLeastQ();
                ProxyClient proxyClient = firebaseMessaging.d;
                // The retention call runs only on Q and later, and only when no value is stored or
                // the stored one differs from e(), so repeated runs with the same value skip it.
                if (atLeastQ) {
                    SharedPreferences preferences = ProxyPrefs.open(context);
                    if (!preferences.contains("proxy_retention") || preferences.getBoolean("proxy_retention", false) != enabled) {
                        proxyClient.proxy.setRetainProxiedNotifications(enabled).addOnSuccessListener(new executors.DirectExecutor(), new ProxyListener(context, enabled));
                    }
                }
                // When e() is true, proxied notification data is fetched on executor g, and
                // ResultListener type 0 routes each message and asks for the next one, so this
                // single request starts a chain that ends on a null result.
                if (firebaseMessaging.e()) {
                    proxyClient.proxy.getProxiedNotificationData().addOnSuccessListener(firebaseMessaging.g, new ResultListener(firebaseMessaging, 0));
                    break;
                }
                break;
            case 1:
                // A new pool with zero core threads and one maximum thread runs the
                // ContextRunnable off the caller's thread, and with zero keep-alive its only
                // worker ends as soon as the queue is empty.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new initializers.ContextRunnable((Context) this.target, 0));
                break;
            case 2:
                ArrayList arrayList = new ArrayList(3);
                perfutil.TimePoint startTime = AppStartTrace.G;
                AppStartTrace appStartTrace = (AppStartTrace) this.target;
                TraceMetric.Builder builder = TraceMetric.newBuilder();
                // _as spans from a() to v, and its child _astui spans from a() to t.
                builder.l("_as");
                builder.j(appStartTrace.a().timeMicros);
                builder.k(appStartTrace.a().elapsedUntil(appStartTrace.v));
                TraceMetric.Builder uiBuilder = TraceMetric.newBuilder();
                uiBuilder.l("_astui");
                uiBuilder.j(appStartTrace.a().timeMicros);
                uiBuilder.k(appStartTrace.a().elapsedUntil(appStartTrace.t));
                arrayList.add((TraceMetric) uiBuilder.build());
                // When u is set, two more children split the rest: _astfd from t to u and _asti
                // from u to v, so with _astui they cover a() through v without gaps.
                if (appStartTrace.u != null) {
                    TraceMetric.Builder firstDrawBuilder = TraceMetric.newBuilder();
                    firstDrawBuilder.l("_astfd");
                    firstDrawBuilder.j(appStartTrace.t.timeMicros);
                    firstDrawBuilder.k(appStartTrace.t.elapsedUntil(appStartTrace.u));
                    arrayList.add((TraceMetric) firstDrawBuilder.build());
                    TraceMetric.Builder interactiveBuilder = TraceMetric.newBuilder();
                    interactiveBuilder.l("_asti");
                    interactiveBuilder.j(appStartTrace.u.timeMicros);
                    interactiveBuilder.k(appStartTrace.u.elapsedUntil(appStartTrace.v));
                    arrayList.add((TraceMetric) interactiveBuilder.build());
                }
                builder.c(arrayList);
                builder.d(appStartTrace.B.a());
                appStartTrace.m.c((TraceMetric) builder.build(), perfstate.ProcessState.FOREGROUND_BACKGROUND);
                break;
            case 3:
                ((com.facebook.internal.k.a_2) this.target).a();
                break;
            default:
                final installations.IdRegistrar idRegistrar = (installations.IdRegistrar) this.target;
                idRegistrar.getClass();
                Object lock = installations.IdRegistrar.LOCK;
                persisted.Entry entryRead;
                // The read holds both the class-wide LOCK and a lock acquired on the app context,
                // releasing the latter only when acquire returned one. Both are dropped before
                // registerNew or recover runs, and the write below takes them again.
                synchronized (lock) {
                    appcore.AppHolder appHolder = idRegistrar.holder;
                    appHolder.ensureActive();
                    locks.InstallationLock installationLock = locks.InstallationLock.acquire(appHolder.context);
                    try {
                        entryRead = idRegistrar.store.read();
                    } finally {
                        if (installationLock != null) {
                            installationLock.release();
                        }
                    }
                }
                persisted.Entry entryUpdated;
                try {
                    // Entries with status REGISTER_ERROR or UNREGISTERED go to recover. Any other
                    // entry goes to registerNew only if the validator accepts it; otherwise run
                    // returns without writing, notifying or completing anything.
                    if (entryRead.status() != persisted.Info.Status.REGISTER_ERROR && entryRead.status() != persisted.Info.Status.UNREGISTERED) {
                        if (!idRegistrar.validator.isValid(entryRead)) {
                            return;
                        }
                        entryUpdated = idRegistrar.registerNew(entryRead);
                    } else {
                        entryUpdated = idRegistrar.recover(entryRead);
                    }
                } catch (installations.RegistrationException e) {
                    idRegistrar.fail(e);
                    return;
                }
                synchronized (lock) {
                    appcore.AppHolder appHolder2 = idRegistrar.holder;
                    appHolder2.ensureActive();
                    locks.InstallationLock installationLock2 = locks.InstallationLock.acquire(appHolder2.context);
                    try {
                        idRegistrar.store.write(entryUpdated);
                    } finally {
                        if (installationLock2 != null) {
                            installationLock2.release();
                        }
                    }
                }
                synchronized (idRegistrar) {
                    // Listeners are told only when at least one exists and the token changed.
                    // TextUtils.equals treats two null tokens as equal.
                    if (idRegistrar.listeners.size() != 0 && !TextUtils.equals(entryRead.token, entryUpdated.token)) {
                        for (listeners.StateListener listener : (HashSet<listeners.StateListener>) idRegistrar.listeners) {
                            listener.onStateChanged();
                        }
                    }
                }
                if (entryUpdated.status() == persisted.Info.Status.REGISTERED) {
                    String token = entryUpdated.token;
                    synchronized (idRegistrar) {
                        idRegistrar.cachedToken = token;
                    }
                }
                if (entryUpdated.status() == persisted.Info.Status.REGISTER_ERROR) {
                    idRegistrar.fail(new installations.RegistrationException());
                } else {
                    persisted.Info.Status status = entryUpdated.registrationStatus;
                    // A non-error entry completes with succeed unless its registrationStatus is
                    // NOT_GENERATED or ATTEMPT_MIGRATION, in which case callers get an IOException
                    // asking them to retry.
                    if (status != persisted.Info.Status.NOT_GENERATED && status != persisted.Info.Status.ATTEMPT_MIGRATION) {
                        idRegistrar.succeed(entryUpdated);
                    } else {
                        idRegistrar.fail(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
                    }
                }
                break;
        }
    }
}
