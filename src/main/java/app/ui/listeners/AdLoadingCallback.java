/*
 * Gathers five unrelated callback interfaces in one class that holds a single untyped context.
 * Each callback casts that context to the type it needs. So an instance works only for the
 * callbacks whose cast fits the object it was built with. The callbacks cover several jobs: wiring
 * a provider's connector into an owner, reacting to a default-dialer request result, throwing for
 * a string, forwarding a consent error, and caching a loaded native ad.
 */
package app.ui.listeners;

import android.content.Context;

import ads.nativead.PreloadNativeAds;
import app.analytics.AnalyticsEvents;
import app.dialer.util.DialerExtensionsKt;
import app.dialer.util.PermissionUtils;
import app.phonecalls.dialer.contacts.settings.activities.CallButtonActivity;
import prefs.helpers.AppUtilsKt;
import revenue.AdRevenueListener;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;

public final class AdLoadingCallback implements androidx.activity.result.ActivityResultCallback, y6.a_2.a_3, C5.c_2.a_2, NativeAd.OnNativeAdLoadedListener, j7.f_2 {
    public final Object context;

    public AdLoadingCallback(Object context) {
        this.context = context;
    }

    @Override // y6.a_2.a_3
    public void a(y6.b_2 provider) {
        b6.b_2 owner = (b6.b_2) this.context;
        owner.getClass();
        // Registers the listener under "clx" first and tries "crash" only when that returns null.
        // If both return null, nothing below runs and the owner keeps its earlier sink and
        // receiver.
        U5.a_2 connector = (U5.a_2) provider.get();
        d6.d_2 wrapped = new d6.d_2(connector);
        b6.c_2 listener = new b6.c_2();
        G4.i_2 handle = connector.g("clx", listener);
        if (handle == null) {
            handle = connector.g("crash", listener);
        }
        if (handle != null) {
            F6.B_2 sink = new F6.B_2();
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            d6.c_2 receiver = new d6.c_2(wrapped);
            // The owner's lock is held so that the owner's sink and receiver are swapped together
            // with the listener's, never half-updated.
            synchronized (owner) {
                Iterator iterator = owner.c.iterator();
                // Each pass overwrites sink.l, so it ends as the last element of owner.c; with an
                // empty c the loop never assigns it.
                while (iterator.hasNext()) {
                    sink.l = (e6.a_2) iterator.next();
                }
                listener.b = sink;
                listener.a = receiver;
                owner.b = sink;
                owner.a = receiver;
            }
        }
    }

    @Override
    public void onActivityResult(Object result) {
        androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) result;
        int unused = CallButtonActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(activityResult, "it");
        CallButtonActivity callButtonActivity = (CallButtonActivity) this.context;
        // The result code is not checked; the card is shown whenever the activity reports it is
        // now the default dialer, whatever the dialog returned.
        if (PermissionUtils.isDefaultDialer(callButtonActivity)) {
            AnalyticsEvents.logEvent("default_dialer");
            AnalyticsEvents.recordError(callButtonActivity, "default_dialer");
            DialerExtensionsKt.setVisibleOrGone(callButtonActivity.getBinding().infoCard, true);
        }
    }

    @Override // j7.f_2
    public Object g() {
        // Never returns normally: every call throws, carrying the context as its message argument.
        throw new h7.i_2((String) this.context);
    }

    @Override // C5.c_2.a_2
    public void onConsentInfoUpdateFailure(C5.e_2 formError) {
        ((d6.d_2) this.context).b(formError);
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
    public void onNativeAdLoaded(NativeAd nativeAd) {
        Intrinsics.checkNotNullParameter(nativeAd, "it");
        AppUtilsKt.log(PreloadNativeAds.INSTANCE, "---ADS---:PreloadNativeAds:loadGoogleAd:onAdLoaded:" + PreloadNativeAds.adUnitId);
        // Clearing the loading flag and storing the ad together let later callers reuse this
        // cached ad instead of requesting another.
        PreloadNativeAds.loading = false;
        PreloadNativeAds.nativeAd = nativeAd;
        // The paid-event listener is attached after caching, using the context as an Android
        // Context and the mode value 2.
        nativeAd.setOnPaidEventListener(new AdRevenueListener((Context) this.context, 2));
    }
}
