/*
 * Runs one of several small deferred jobs chosen by the int given at construction, each casting
 * target to the type its branch expects. The jobs include completing a bound-intent request,
 * recording a start-up timing point once, restarting an interstitial preload and sending
 * process-wide pause and stop lifecycle events.
 */
package app.messaging;

import android.content.Context;

import app.ads.InterstitialAdManager;

import internals.messaging.FirebaseMessaging;
import internals.perf.AppStartTrace;
import internals.perf.TraceMetric;
import kotlin.jvm.internal.Intrinsics;

public final class TaskRunnable implements Runnable {

    public final int type;
    public final Object target;

    public TaskRunnable(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                if (firebaseMessaging.f.a()) {
                    firebaseMessaging.f();
                }
                break;
            case 1:
                BoundIntentSender.Request request = (BoundIntentSender.Request) this.target;
                request.intent.getAction();
                // The request's completion is set with null; trySetResult does nothing if the
                // completion was already set.
                request.completion.trySetResult(null);
                break;
            case 2:
                AppStartTrace appStartTrace = (AppStartTrace) this.target;
                // y is set only on the first run, so builder o is filled and passed to e just
                // once.
                if (appStartTrace.y == null) {
                    appStartTrace.y = new perfutil.TimePoint();
                    TraceMetric.Builder builder = appStartTrace.o;
                    builder.j(appStartTrace.c().timeMicros);
                    builder.k(appStartTrace.c().elapsedUntil(appStartTrace.y));
                    appStartTrace.e(builder);
                }
                break;
            case 3:
                com.facebook.internal.i_2.g((com.facebook.internal.i_2) this.target);
                break;
            case 4:
                InterstitialAdManager.isLoading = false;
                InterstitialAdManager.preloadAd((Context) this.target);
                break;
            case 5:
                lifecycle.AppLifecycleOwner owner = (lifecycle.AppLifecycleOwner) this.target;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // ON_PAUSE is sent when resumedCount is 0. ON_STOP is sent only when startedCount
                // is 0 and a pause was already sent, so a stop never comes before a pause.
                if (owner.resumedCount == 0) {
                    owner.pauseSent = true;
                    owner.registry.handleLifecycleEvent(lifecycle.LifecycleBase.Event.ON_PAUSE);
                }
                if (owner.startedCount == 0 && owner.pauseSent) {
                    owner.registry.handleLifecycleEvent(lifecycle.LifecycleBase.Event.ON_STOP);
                    owner.stopSent = true;
                }
                break;
            default:
                ((installations.IdRegistrar) this.target).refresh();
                break;
        }
    }
}
