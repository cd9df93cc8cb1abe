/*
 * Handles two kinds of asynchronous result. Paid events for the preloaded native ad are logged as
 * an ad impression with the ad's source name, ad unit and layout key. For task successes, type 0
 * routes proxied cloud messages and any other type passes a Boolean to RemoteConfigManager.b.
 */
package app.messaging;

import android.content.Context;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.tasks.OnSuccessListener;
import internals.messaging.FirebaseMessaging;
import internals.perf.RemoteConfigManager;

import app.analytics.AnalyticsEvents;
import ads.nativead.NativeAdPreloader;
import kotlin.jvm.internal.Intrinsics;

public final class ResultListener implements OnSuccessListener, OnPaidEventListener {

    public final int type;
    public final Object target;

    public ResultListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // com.google.android.gms.ads.OnPaidEventListener
    public void onPaidEvent(AdValue it) {
        Intrinsics.checkNotNullParameter(it, "it");
        NativeAd nativeAd = NativeAdPreloader.preloadedAd;
        ResponseInfo responseInfo;
        AdapterResponseInfo loadedAdapterResponseInfo = null;
        // A null at any link in the chain from the preloaded ad to its loaded adapter info leaves
        // the source name null instead of throwing.
        String adSourceName = (nativeAd == null || (responseInfo = nativeAd.getResponseInfo()) == null || (loadedAdapterResponseInfo = responseInfo.getLoadedAdapterResponseInfo()) == null) ? null : loadedAdapterResponseInfo.getAdSourceName();
        String adUnitId = NativeAdPreloader.adUnitId;
        String layoutKey = NativeAdPreloader.firebaseEvent;
        AnalyticsEvents.logAdImpression((Context) this.target, adSourceName, it, adUnitId, "NATIVE", layoutKey);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        Object obj2 = this.target;
        switch (this.type) {
            case 0:
                CloudMessage cloudMessage = (CloudMessage) obj;
                com.google.firebase.messaging.a_2 messagingField = FirebaseMessaging.l;
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) obj2;
                firebaseMessaging.getClass();
                // A null message ends the loop. Otherwise the message's intent is routed and
                // another proxied message is requested with a new type 0 listener on executor g,
                // so messages are drained one at a time.
                if (cloudMessage != null) {
                    IntentRouter.route(cloudMessage.getIntent());
                    firebaseMessaging.d.proxy.getProxiedNotificationData().addOnSuccessListener(firebaseMessaging.g, new ResultListener(firebaseMessaging, 0));
                }
                break;
            default:
                RemoteConfigManager.b((RemoteConfigManager) obj2, (Boolean) obj);
                break;
        }
    }
}
