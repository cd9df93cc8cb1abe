/*
 * Application that tracks the current activity through lifecycle callbacks and, as a
 * StartObserver, decides from the shared AdFlags whether to show an app-open ad. onActivityPaused
 * sets AdFlags.showOnResume, and onAppStart consumes showOnStart first, then showOnResume,
 * clearing the flag it used. At creation it installs the default EventHub, gets FirebaseAnalytics
 * lazily and passes a consent bundle. loadAppOpenAd creates the AppOpenManager only while
 * appOpenAd is null.
 */
package app.phonecalls.dialer.contacts.ads.app;

import errors.InitException;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.phonecalls.dialer.contacts.activities.CallScreenActivity;
import app.phonecalls.dialer.contacts.activities.MainActivity;
import app.phonecalls.dialer.contacts.activities.SplashActivity;
import app.phonecalls.dialer.contacts.callback.activities.CallbackActivity;

import com.facebook.imageutils.b_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import eventindex.AppEventIndex;

import appopen.AppOpenManager;

import lifecycle.LifecycleSource;
import lifecycle.ProcessOwner;
import lifecycle.StartObserver;

import ads.AdFlags;
import ads.AdState;

import checks.AdChecks;

import events.EventHub;
import events.EventHubBuilder;

import analytics.AnalyticsHolder;

import appcore.CoreApp;

import consent.ConsentKind;
import consent.ConsentState;

import utils.SharedUtils;

public final class DialerApp extends Application implements Application.ActivityLifecycleCallbacks, StartObserver {
    public static final AdState initialState;
    public AppOpenManager appOpenAd;
    /**
     * Set on start and on resume, and cleared when any activity is destroyed, so it can be null
     * when onAppStart runs.
     */
    public Activity currentActivity;

    static {
        // Builds initialState: an AdState with no ad, zero load time and not loading.
        AdState state = new AdState();
        state.ad = null;
        state.loadTime = 0L;
        state.loading = false;
        initialState = state;
    }

    // Shows the app-open ad when the app comes back to the foreground, except on splash and call screens.
    @Override
    public final void onAppStart(LifecycleSource source) {
        Activity activity = this.currentActivity;
        if (!(activity instanceof SplashActivity) && !(activity instanceof CallScreenActivity) && !(activity instanceof CallbackActivity)) {
            // While an ad is already showing the method returns early and leaves every flag
            // unchanged.
            if (AdFlags.adShowing) {
                return;
            }
            // showOnStart wins over showOnResume. It is cleared even when there is no activity or
            // manager to show the ad, and in that case showOnResume keeps its value.
            if (AdFlags.showOnStart) {
                AdFlags.showOnStart = false;
                if (activity != null) {
                    AppOpenManager manager = this.appOpenAd;
                    if (manager != null) {
                        manager.show(activity);
                    }
                }
                return;
            }
            // Example: showOnStart false, showOnResume true, a MainActivity as current activity
            // and appOpenAd set; the flag becomes false and show runs once.
            if (AdFlags.showOnResume) {
                AdFlags.showOnResume = false;
                if (activity != null) {
                    AppOpenManager manager = this.appOpenAd;
                    if (manager != null) {
                        manager.show(activity);
                    }
                }
            }
        }
    }

    public final void loadAppOpenAd() {
        b_2.r0(this, "---ADS---:AppOpen:loadGoogleAd");
        SharedPreferences prefs = AdFlags.prefs;
        // All three conditions must hold: ad requests allowed, remote flag appOpenEnabled true and
        // no manager yet, so repeated calls never create a second manager.
        if (AdChecks.canRequestAds(this) && SharedUtils.remoteConfig().getBoolean("appOpenEnabled") && appOpenAd == null) {
            (appOpenAd = new AppOpenManager(this)).load(this);
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        // The first pause after process start never arms the resume ad. Later pauses derive
        // showOnResume from MainActivity.currentScreen for MainActivity and from the class simple
        // name for any other activity.
        if (!AdFlags.pausedBefore) {
            AdFlags.showOnResume = false;
            AdFlags.pausedBefore = true;
        } else if (activity instanceof MainActivity) {
            AdFlags.showOnResume = b_2.m0(MainActivity.currentScreen);
        } else {
            AdFlags.showOnResume = b_2.m0(activity.getClass().getSimpleName());
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Registering here is what feeds currentActivity and lets onAppStart and onActivityPaused
        // run at all.
        registerActivityLifecycleCallbacks(this);
        ProcessOwner.instance.registry.addObserver(this);
        EventHub previous = EventHub.defaultInstance;
        EventHubBuilder builder = new EventHubBuilder();
        AppEventIndex index = new AppEventIndex();
        if (builder.indexes == null) {
            builder.indexes = new ArrayList<>();
        }
        builder.indexes.add(index);
        // The default EventHub is set under a class lock; if one already exists an InitException
        // is thrown, so this may succeed only once per process.
        synchronized (EventHub.class) {
            if (EventHub.defaultInstance != null) {
                throw new InitException("Default instance already exists. It may be only set once before it's used the first time to ensure consistent behavior.",
                        0);
            }
            EventHub.defaultInstance = new EventHub(builder);
        }
        // Double-checked creation under AnalyticsHolder.lock keeps a single FirebaseAnalytics
        // instance, and CoreApp.checkActive runs before its context is used.
        if (AnalyticsHolder.instance == null) {
            synchronized (AnalyticsHolder.lock) {
                if (AnalyticsHolder.instance == null) {
                    CoreApp coreApp = CoreApp.getDefault();
                    coreApp.checkActive();
                    AnalyticsHolder.instance = FirebaseAnalytics.getInstance(coreApp.applicationContext);
                }
            }
        }
        FirebaseAnalytics analytics = AnalyticsHolder.instance;
        // Grants every consent type and passes the result to analytics.
        ConsentState granted = ConsentState.GRANTED;
        // LinkedHashMap keeps insertion order, and every kind here maps to GRANTED.
        LinkedHashMap consentMap = new LinkedHashMap<>();
        ConsentKind adStorage = ConsentKind.AD_STORAGE;
        consentMap.put(adStorage, granted);
        ConsentKind analyticsStorage = ConsentKind.ANALYTICS_STORAGE;
        consentMap.put(analyticsStorage, granted);
        ConsentKind adUserData = ConsentKind.AD_USER_DATA;
        consentMap.put(adUserData, granted);
        ConsentKind adPersonalization = ConsentKind.AD_PERSONALIZATION;
        consentMap.put(adPersonalization, granted);
        Bundle bundle = new Bundle();
        ConsentState adStorageState = (ConsentState) consentMap.get(adStorage);
        if (adStorageState != null) {
            // Ordinal 0 writes "granted", ordinal 1 writes "denied" and any other ordinal leaves
            // the key out; the same mapping repeats for the three keys below.
            int ordinal = adStorageState.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    bundle.putString("ad_storage", "denied");
                }
            } else {
                bundle.putString("ad_storage", "granted");
            }
        }
        ConsentState analyticsStorageState = (ConsentState) consentMap.get(analyticsStorage);
        if (analyticsStorageState != null) {
            int ordinal = analyticsStorageState.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    bundle.putString("analytics_storage", "denied");
                }
            } else {
                bundle.putString("analytics_storage", "granted");
            }
        }
        ConsentState adUserDataState = (ConsentState) consentMap.get(adUserData);
        if (adUserDataState != null) {
            int ordinal = adUserDataState.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    bundle.putString("ad_user_data", "denied");
                }
            } else {
                bundle.putString("ad_user_data", "granted");
            }
        }
        ConsentState adPersonalizationState = (ConsentState) consentMap.get(adPersonalization);
        if (adPersonalizationState != null) {
            int ordinal = adPersonalizationState.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    bundle.putString("ad_personalization", "denied");
                }
            } else {
                bundle.putString("ad_personalization", "granted");
            }
        }
        // The bundle is handed over only after all four kinds have been mapped, holding one entry
        // per kind whose ordinal was 0 or 1.
        analytics.a.zzc(bundle);
    }
}
