/*
 * Listener for ad paid events and task failures, with its behavior picked by a type code. For a
 * paid app-open ad (code 1) or a paid small native ad (any other code), it gathers the ad
 * network's source name and the ad unit id. It then logs an ad impression with the paid value, a
 * format label and an event name. The failure callback only null-checks its target.
 */
package app.prefs;

import ads.appopen.AdsApplication;
import ads.appopen.AppOpenAdState;
import ads.appopen.AppOpenStateHolder;
import ads.nativead.SmallNativeAds;
import app.analytics.AnalyticsEvents;
import prefs.helpers.AppUtilsKt;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.perf.config.RemoteConfigManager;

import kotlin.jvm.internal.Intrinsics;

public final class AdEventListener implements OnFailureListener, OnPaidEventListener {
    public final int type;
    /**
     * The class expected here depends on the type code and the callback, and a mismatch fails with
     * ClassCastException.
     */
    public final Object target;

    public AdEventListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        // Throws ClassCastException if this listener was built with a target of another type. The
        // perf library's own fetch-failure handler is private there; nothing in the app hands
        // this listener to it.
        ((RemoteConfigManager) this.target).getClass();
    }

    @Override // com.google.android.gms.ads.OnPaidEventListener
    public final void onPaidEvent(AdValue adValue) {
        // Every code except 1 takes the native-ad branch.
        switch (this.type) {
            case 1: {
                Intrinsics.checkNotNullParameter(adValue, "it");
                AppOpenAdState state = AppOpenStateHolder.state;
                AppOpenAd appOpenAd = state.appOpenAd;
                // Each lookup is null-safe: a missing ad, response info or loaded adapter leaves
                // the source name null, and that null is passed on to the logger.
                ResponseInfo responseInfo = appOpenAd != null ? appOpenAd.getResponseInfo() : null;
                AdapterResponseInfo loadedAdapterResponseInfo = responseInfo != null ? responseInfo.getLoadedAdapterResponseInfo() : null;
                String adSourceName = loadedAdapterResponseInfo != null ? loadedAdapterResponseInfo.getAdSourceName() : null;
                // The ad is read again from shared state for the unit id, so a null ad also gives
                // a null unit id.
                AppOpenAd appOpenAd2 = state.appOpenAd;
                String adUnitId = appOpenAd2 != null ? appOpenAd2.getAdUnitId() : null;
                // The event name comes from the app-open config, with an empty string as the given
                // default.
                String eventName = AppUtilsKt.optString(AnalyticsEvents.getAppOpenConfig(), "eventName", "");
                // For this code the target must be the application object; the format label is
                // APP_OPEN.
                AnalyticsEvents.logAdImpression((AdsApplication) this.target, adSourceName, adValue, adUnitId, "APP_OPEN", eventName);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(adValue, "it");
                SmallNativeAds smallNativeAds = (SmallNativeAds) this.target;
                // The source name follows the same null-safe chain as the app-open path, starting
                // from the native ad held by the target.
                NativeAd nativeAd = smallNativeAds.nativeAd;
                ResponseInfo responseInfo2 = nativeAd != null ? nativeAd.getResponseInfo() : null;
                AdapterResponseInfo loadedAdapterResponseInfo2 = responseInfo2 != null ? responseInfo2.getLoadedAdapterResponseInfo() : null;
                String adSourceName2 = loadedAdapterResponseInfo2 != null ? loadedAdapterResponseInfo2.getAdSourceName() : null;
                String adUnitId2 = smallNativeAds.adUnitId;
                // This path uses the target's own context, unit id and event id rather than the
                // app-open config.
                AnalyticsEvents.logAdImpression(smallNativeAds.context, adSourceName2, adValue, adUnitId2, "NATIVE", smallNativeAds.eventId);
                return;
            }
        }
    }
}
