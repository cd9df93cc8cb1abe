/*
 * Adapts one target object to several callback interfaces, and each callback casts target to the
 * type it expects, so an instance works only for the callback that matches what it was built with.
 * The callbacks register a subject with a provided registrar, handle a picked contact result,
 * compute a supplied value, cancel a ScheduledFuture when a task completes, show a loaded small
 * native ad, and schedule a pending messaging operation.
 */
package app.messaging;

import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import app.prefs.AdEventListener;
import ads.nativead.PreloadSmallNativeAds;
import ads.nativead.SmallNativeAds;
import app.phonecalls.dialer.contacts.settings.activities.FlashOnCallActivity;
import androidx.core.content.IntentCompat;
import prefs.helpers.AppUtilsKt;
import models.UserContact;
import app.analytics.AdsConfig;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.reflect.Type;
import java.util.concurrent.ScheduledFuture;
import kotlin.jvm.internal.Intrinsics;

public final class ListenerAdapter implements OnSuccessListener, OnCompleteListener, ActivityResultCallback<ActivityResult>, providers.DeferredSource.ProviderListener, NativeAd.OnNativeAdLoadedListener, factories.ValueProvider {

    public final Object target;

    /**
     * The Type argument is ignored; only the supplier is kept, and compute delegates to it.
     */
    public ListenerAdapter(creators.ValueSupplier valueSupplier, Type type) {
        this.target = valueSupplier;
    }

    @Override // providers.DeferredSource.ProviderListener
    public void onProvided(providers.InstanceProvider provider) {
        ((registrars.Registrar) provider.get()).register((subjects.Subject) this.target);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(ActivityResult obj) {
        ActivityResult it = (ActivityResult) obj;
        int i = FlashOnCallActivity.NO_FLAGS;
        Intrinsics.checkNotNullParameter(it, "it");
        // Only a result code of -1 with non-null data continues. The parcelable under user_contact
        // may still be null and is passed on with an empty string.
        if (it.getResultCode() != -1 || it.getData() == null) {
            return;
        }
        UserContact userContact = (UserContact) IntentCompat.getParcelableExtra(it.getData(), "user_contact", UserContact.class);
        FlashOnCallActivity.launchUpdate((FlashOnCallActivity) this.target, userContact, "");
    }

    @Override // factories.ValueProvider
    public Object compute() {
        return ((creators.ValueSupplier) this.target).get();
    }

    /**
     * Passing false cancels the future without interrupting it if it is already running, and the
     * task's own outcome is ignored.
     */
    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        ((ScheduledFuture) this.target).cancel(false);
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
    public void onNativeAdLoaded(NativeAd it) {
        Intrinsics.checkNotNullParameter(it, "it");
        SmallNativeAds smallNativeAds = (SmallNativeAds) this.target;
        smallNativeAds.getClass();
        AppUtilsKt.log(smallNativeAds, "---ADS---:SmallNativeAds:loadGoogleAd:onAdLoaded:".concat(smallNativeAds.adUnitId));
        // The ad is stored on the SmallNativeAds before the view is built and populated. The
        // container's old views are then cleared so only this ad shows, an impression is recorded
        // and the next preload is scheduled.
        smallNativeAds.nativeAd = it;
        NativeAdView nativeAdView = smallNativeAds.createAdView();
        NativeAd nativeAd = smallNativeAds.nativeAd;
        if (nativeAd != null) {
            nativeAd.setOnPaidEventListener(new AdEventListener(smallNativeAds, 2));
        }
        NativeAd nativeAd2 = smallNativeAds.nativeAd;
        Intrinsics.checkNotNull(nativeAd2);
        SmallNativeAds.populateAdView(nativeAd2, nativeAdView);
        ViewGroup viewGroup = smallNativeAds.adContainer;
        viewGroup.removeAllViews();
        viewGroup.addView(nativeAdView);
        AdsConfig.recordImpression();
        PreloadSmallNativeAds.INSTANCE.scheduleLoad(smallNativeAds.context);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
        PendingOperation pendingOperation = (PendingOperation) obj;
        // Scheduling happens only when auto-init is enabled and the operation's store holds a
        // value. The scheduled flag is read under the operation's monitor, and if it is clear,
        // schedule runs with delay 0.
        if (firebaseMessaging.isAutoInitEnabled() && pendingOperation.store.get() != null) {
            boolean scheduled;
            synchronized (pendingOperation) {
                scheduled = pendingOperation.scheduled;
            }
            if (!scheduled) {
                pendingOperation.schedule(0L);
            }
        }
    }

    public ListenerAdapter(Object obj) {
        this.target = obj;
    }
}
