/*
 * Implements four unrelated callbacks over one stored target, casting it to the type each callback
 * expects. As a completion listener it marks the main activity's review as done, and as a
 * continuation it returns the target's call result. As a native ad listener it shows the loaded ad
 * in the presenter's container. Its registry method builds the crash reporting stack in order:
 * dependencies and executors, then build and version data, then settings loaded from cache or
 * network, then the default uncaught exception handler, and finally either a bounded synchronous
 * finish or a deferred one on the worker.
 */
package app.events;

import ads.nativead.NativeAdPresenter;

import ads.nativead.PreloadNativeAds;

import app.messaging.ListenerAdapter;

import app.messaging.PaidEventListener;

import app.phonecalls.dialer.contacts.activities.MainActivity;

import base.BaseActivity;

import app.analytics.AdsConfig;

import prefs.helpers.AppUtilsKt;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import internals.crashlytics.CrashlyticsRegistrar;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each instance serves only the callback that matches its target's type; calling any other method
 * on it fails with a ClassCastException from the cast.
 */
public final class CrashlyticsInitializer implements Z5.d_2, NativeAd.OnNativeAdLoadedListener, Continuation, OnCompleteListener {

    public final Object target;

    public CrashlyticsInitializer(Object obj) {
        this.target = obj;
    }

    @Override
    public void onComplete(Task task) {
        int i = BaseActivity.requestCode;
        // The review flag is set whatever the task's outcome, since the task is only null-checked.
        Intrinsics.checkNotNullParameter(task, "it");
        ((MainActivity) this.target).setReviewDone(true);
    }

    @Override
    public Object c(Z5.w_2 registry) {
        CrashlyticsRegistrar crashlyticsRegistrar = (CrashlyticsRegistrar) this.target;
        int i = CrashlyticsRegistrar.d;
        crashlyticsRegistrar.getClass();
        g6.d_2.d.getClass();
        System.currentTimeMillis();
        Q5.e_2 applicationHolder = (Q5.e_2) registry.a(Q5.e_2.class);
        z6.d_2 publisher = (z6.d_2) registry.a(z6.d_2.class);
        y6.a_2 analyticsConnectorProvider = registry.h(c6.a_2.class);
        y6.a_2 eventSourceProvider = registry.h(U5.a_2.class);
        y6.a_2 logSinkProvider = registry.h(Y6.a_2.class);
        // Executors come from the registry under the registrar's three qualifiers. The first two
        // form the g6.d_2 worker pair, and the third only runs the settings failure listener.
        ExecutorService primaryExecutor = registry.b(crashlyticsRegistrar.a);
        ExecutorService secondaryExecutor = registry.b(crashlyticsRegistrar.b);
        ExecutorService failureExecutor = registry.b(crashlyticsRegistrar.c);
        applicationHolder.a();
        Context context = applicationHolder.a;
        String packageName = context.getPackageName();
        g6.d_2 workers = new g6.d_2(primaryExecutor, secondaryExecutor);
        l6.f_2 fileStore = new l6.f_2(context);
        f6.B_2 settingsGateway = new f6.B_2(applicationHolder);
        f6.F_2 idManager = new f6.F_2(context, packageName, publisher, settingsGateway);
        c6.c_2 analyticsEventLogger = new c6.c_2(analyticsConnectorProvider);
        EventHub eventHub = new EventHub(eventSourceProvider);
        f6.k config = new f6.k(settingsGateway, fileStore);
        c7.c_2.a_2 key = c7.c_2.a_2.CRASHLYTICS;
        // The config is stored in the CRASHLYTICS entry only if that slot is empty; an existing
        // value is kept and the entry's a is not called.
        c7.a_2.a_3 entry = c7.a_2.a(key);
        if (entry.b != null) {
            Objects.toString(key);
        } else {
            entry.b = config;
            Objects.toString(key);
            entry.a.b(null);
        }
        c6.i_2 eventBridge = new c6.i_2(logSinkProvider);
        f6.w_2 core = new f6.w_2(applicationHolder, idManager, analyticsEventLogger, settingsGateway, new N1.e_2(eventHub), new DialerPromptListener(eventHub), fileStore, config, eventBridge, workers);
        g6.d_2 coreWorkers = core.o;
        applicationHolder.a();
        String applicationId = applicationHolder.c.b;
        // The com.google.firebase.crashlytics.mapping_file_id resource is tried first, then
        // com.crashlytics.android.build_id. A resource id of 0 means not found, which leaves
        // mappingFileId null.
        int mappingFileResId = f6.g_2.d(context, "com.google.firebase.crashlytics.mapping_file_id", "string");
        if (mappingFileResId == 0) {
            mappingFileResId = f6.g_2.d(context, "com.crashlytics.android.build_id", "string");
        }
        String mappingFileId = mappingFileResId != 0 ? context.getResources().getString(mappingFileResId) : null;
        ArrayList buildIds = new ArrayList();
        int libsResId = f6.g_2.d(context, "com.google.firebase.crashlytics.build_ids_lib", "array");
        int archsResId = f6.g_2.d(context, "com.google.firebase.crashlytics.build_ids_arch", "array");
        int buildIdsResId = f6.g_2.d(context, "com.google.firebase.crashlytics.build_ids_build_id", "array");
        // Build ids are collected only when all three array resources exist and have equal
        // lengths; for example, lengths 2, 2 and 3 leave the list empty. The formatted messages
        // are built and then discarded.
        if (libsResId == 0 || archsResId == 0 || buildIdsResId == 0) {
            String.format("Could not find resources: %d %d %d", new Object[]{Integer.valueOf(libsResId), Integer.valueOf(archsResId), Integer.valueOf(buildIdsResId)});
        } else {
            String[] stringArray = context.getResources().getStringArray(libsResId);
            String[] stringArray2 = context.getResources().getStringArray(archsResId);
            String[] stringArray3 = context.getResources().getStringArray(buildIdsResId);
            if (stringArray.length != stringArray3.length || stringArray2.length != stringArray3.length) {
                String.format("Lengths did not match: %d %d %d", new Object[]{Integer.valueOf(stringArray.length), Integer.valueOf(stringArray2.length), Integer.valueOf(stringArray3.length)});
            } else {
                // The arrays are read as parallel columns: entry i pairs library i, architecture i
                // and build id i.
                for (int index = 0; index < stringArray3.length; index++) {
                    String lib = stringArray[index];
                    String arch = stringArray2[index];
                    String buildId = stringArray3[index];
                    buildIds.add(new f6.e_2(lib, arch, buildId));
                }
            }
        }
        Iterator it = buildIds.iterator();
        while (it.hasNext()) {
            String libraryName = ((f6.e_2) it.next()).a;
        }
        c6.e_2 logFileManager = new c6.e_2(context);
        f6.a_2 appData;
        String versionCode;
        String versionName;
        try {
            String packageName2 = context.getPackageName();
            String installationId = idManager.d();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName2, 0);
            // API 28 and newer supply the long version code, while older releases fall back to the
            // int field. A null version name becomes 0.0.
            if (Build.VERSION.SDK_INT >= 28) {
                versionCode = Long.toString(packageInfo.getLongVersionCode());
            } else {
                versionCode = Integer.toString(packageInfo.versionCode);
            }
            versionName = packageInfo.versionName;
            if (versionName == null) {
                versionName = "0.0";
            }
            appData = new f6.a_2(applicationId, mappingFileId, buildIds, installationId, packageName2, versionCode, versionName, logFileManager);
        } catch (PackageManager.NameNotFoundException unused6) {
            System.currentTimeMillis();
            return null;
        }
        L6.b_2 httpClient = new L6.b_2();
        String currentInstallationId = idManager.d();
        T2.d_2 clock = new T2.d_2();
        H4.d_2 settingsParser = new H4.d_2(clock);
        B3.f_2 cachedSettings = new B3.f_2(fileStore);
        Locale locale = Locale.US;
        // The settings URL places the application id between the fixed path and /settings.
        String settingsUrl = C2.p_2.c("https://firebase-settings.crashlytics.com/spi/v2/platforms/android/gmp/", applicationId, "/settings");
        K0.m_2 settingsRequest = new K0.m_2(settingsUrl, httpClient);
        String manufacturer = Build.MANUFACTURER;
        String stripPattern = f6.F_2.h;
        // Every match of the F_2.h pattern is stripped from the manufacturer, model and OS version
        // strings. The device model is the manufacturer and model joined by a slash.
        String deviceModel = B.a_2.e(manufacturer.replaceAll(stripPattern, ""), "/", Build.MODEL.replaceAll(stripPattern, ""));
        String osBuildVersion = Build.VERSION.INCREMENTAL.replaceAll(stripPattern, "");
        String osDisplayVersion = Build.VERSION.RELEASE.replaceAll(stripPattern, "");
        int mappingFileResId2 = f6.g_2.d(context, "com.google.firebase.crashlytics.mapping_file_id", "string");
        if (mappingFileResId2 == 0) {
            mappingFileResId2 = f6.g_2.d(context, "com.crashlytics.android.build_id", "string");
        }
        // The mapping file id is resolved again here, with the same fallback as above, as the
        // first of the four instance id parts.
        String[] idParts = {mappingFileResId2 != 0 ? context.getResources().getString(mappingFileResId2) : null, applicationId, versionName, versionCode};
        // Normalized, sorted parts are joined and hashed into an instance identifier.
        ArrayList<String> normalizedParts = new ArrayList<>();
        // Null parts are skipped, dashes are removed and text is lowercased. Sorting makes the
        // result independent of part order, so the parts AB-C and x join to abcx.
        for (String part : idParts) {
            if (part != null) {
                normalizedParts.add(part.replace("-", "").toLowerCase(Locale.US));
            }
        }
        Collections.sort(normalizedParts);
        StringBuilder builder = new StringBuilder();
        for (String part : normalizedParts) {
            builder.append(part);
        }
        String joinedParts = builder.toString();
        // If every part is null, the joined text is empty and no instance id is computed.
        String instanceId = joinedParts.length() > 0 ? f6.g_2.h(joinedParts) : null;
        int sourceId = B.a_2.b(currentInstallationId == null ? 1 : 4);
        n6.h_2 appMetadata = new n6.h_2(applicationId, deviceModel, osBuildVersion, osDisplayVersion, idManager, instanceId, versionName, versionCode, sourceId);
        n6.f_2 settingsController = new n6.f_2(context, appMetadata, clock, settingsParser, cachedSettings, settingsRequest, settingsGateway);
        n6.c_2 useCache = n6.c_2.USE_CACHE;
        // The cache is used as is only when the instance identifier saved in shared preferences
        // equals the one just computed. A change in mapping id, app id or version therefore forces
        // the other branch.
        boolean sameInstance = settingsController.a.getSharedPreferences("com.google.firebase.crashlytics", 0)
                .getString("existing_instance_identifier", "").equals(settingsController.b.f);
        AtomicReference<TaskCompletionSource<n6.b_2>> pendingSettings = settingsController.i;
        AtomicReference<n6.b_2> currentSettings = settingsController.h;
        n6.b_2 cachedValue;
        Task task;
        // With a usable cache, the settings are published to both holders and an already completed
        // task stands in, so no fetch is started.
        if (sameInstance && (cachedValue = settingsController.a(useCache)) != null) {
            currentSettings.set(cachedValue);
            pendingSettings.get().trySetResult(cachedValue);
            task = Tasks.forResult(null);
        } else {
            // Otherwise any cached value is still published regardless of expiry. A fetch is then
            // chained on the first worker executor once both gateway tasks succeed.
            n6.b_2 expiredValue = settingsController.a(n6.c_2.IGNORE_CACHE_EXPIRATION);
            if (expiredValue != null) {
                currentSettings.set(expiredValue);
                pendingSettings.get().trySetResult(expiredValue);
            }
            f6.B_2 gateway = settingsController.g;
            Task firstTask = gateway.e.getTask();
            Task secondTask;
            // The second gateway task is read while holding the gateway's b monitor.
            synchronized (gateway.b) {
                secondTask = gateway.c.getTask();
            }
            Task combinedTask = g6.b_2.a(firstTask, secondTask);
            n6.e_2 successHandler = new n6.e_2(settingsController, workers);
            task = combinedTask.onSuccessTask(workers.a, successHandler);
        }
        // Failure of whichever settings task was chosen goes to a B4.x_2 listener run on the
        // failure executor.
        task.addOnFailureListener(failureExecutor, new B4.x_2());
        l6.f_2 coreFileStore = core.i;
        Context context2 = core.a;
        // The build id check defaults to on. A bool resource named com.crashlytics.RequireBuildId
        // wins; otherwise a string resource of that name is parsed, where any text other than
        // true, in any case, turns the check off.
        boolean requireBuildId = true;
        if (context2 != null) {
            Resources resources = context2.getResources();
            if (resources != null) {
                int requireBoolResId = f6.g_2.d(context2, "com.crashlytics.RequireBuildId", "bool");
                if (requireBoolResId > 0) {
                    requireBuildId = resources.getBoolean(requireBoolResId);
                } else {
                    int requireStringResId = f6.g_2.d(context2, "com.crashlytics.RequireBuildId", "string");
                    if (requireStringResId > 0) {
                        requireBuildId = Boolean.parseBoolean(context2.getString(requireStringResId));
                    }
                }
            }
        }
        // appData.b is the mapping file id resolved earlier, so a null or empty value fails setup
        // when the check is on.
        if (requireBuildId && TextUtils.isEmpty(appData.b)) {
            throw new IllegalStateException("The Crashlytics build ID is missing. This occurs when the Crashlytics Gradle plugin is missing from your app's build configuration. Please review the Firebase Crashlytics onboarding instructions at https://firebase.google.com/docs/crashlytics/get-started?platform=android#add-plugin");
        }
        f6.f_2 sessionIdGenerator = new f6.f_2();
        String sessionId = sessionIdGenerator.a;
        boolean scheduleDeferred = false;
        try {
            // The crash and initialization markers are files under the core file store.
            core.f = new f6.x_2("crash_marker", coreFileStore);
            core.e = new f6.x_2("initialization_marker", coreFileStore);
            h6.n_2 sessionDataWriter = new h6.n_2(sessionId, coreFileStore, coreWorkers);
            h6.e_2 reportFileProvider = new h6.e_2(coreFileStore);
            K1.Q trimmingStrategy = new K1.Q(new o6.a_2[]{new Q0.j_2()});
            c6.i_2 eventBridgeHolder = core.n;
            eventBridgeHolder.getClass();
            c6.d_2 eventBridgeCallback = new c6.d_2(sessionDataWriter);
            ListenerAdapter listenerAdapter = new ListenerAdapter(eventBridgeCallback);
            ((Z5.u_2) eventBridgeHolder.a).a(listenerAdapter);
            f6.I_2 reportManager = f6.I_2.d(core.a, core.h, core.i, appData, reportFileProvider, sessionDataWriter, trimmingStrategy, settingsController, core.c, core.l, core.o);
            core.g = new f6.p_2(core.a, core.h, core.b, core.i, core.f, appData, sessionDataWriter, reportFileProvider, reportManager, core.m, core.k, core.l, core.o);
            f6.x_2 marker = core.e;
            String markerName = marker.a;
            l6.f_2 markerStore = marker.b;
            markerStore.getClass();
            // The initialization marker's existence is sampled before the f6.r_2 task is
            // submitted, and it decides below between finishing now and deferring.
            boolean exists = new File(markerStore.c, markerName).exists();
            // The f6.r_2 task runs on the core worker with a three second wait. Its result and any
            // exception, timeouts included, are ignored.
            Future future = coreWorkers.a.l.submit(new f6.r_2(core));
            try {
                Boolean bool = (Boolean) future.get(3, TimeUnit.SECONDS);
                if (Boolean.TRUE.equals(bool)) {
                }
            } catch (Exception unused) {
            }
            f6.p_2 crashlyticsController = core.g;
            // The previous default handler is read before it is replaced. It is passed into the
            // new f6.A_2 handler along with the settings controller and logger, and that new
            // handler is also kept on the controller's n field.
            Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
            crashlyticsController.e.a.a(new B3.l_2(1, crashlyticsController, sessionId));
            f6.m_2 exceptionHandler = new f6.m_2(crashlyticsController);
            c6.c_2 analyticsEventLogger2 = crashlyticsController.j;
            Thread.setDefaultUncaughtExceptionHandler(crashlyticsController.n = new f6.A_2(exceptionHandler, settingsController, defaultUncaughtExceptionHandler, analyticsEventLogger2));
            if (exists) {
                Context context3 = core.a;
                boolean connected = true;
                // Without the network state permission, the device is assumed to be connected.
                // With the permission, a missing or idle active network counts as offline.
                if (context3.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0) {
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) context3.getSystemService("connectivity")).getActiveNetworkInfo();
                    if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
                        connected = false;
                    }
                }
                if (connected) {
                    // Setup finishes on the core worker while this thread waits up to three
                    // seconds. An interrupt is restored on the thread, and execution failures and
                    // timeouts are dropped without scheduling a deferred run.
                    Future<?> submit = coreWorkers.a.l.submit(() -> {
                        core.a(settingsController);
                    });
                    try {
                        submit.get(3, TimeUnit.SECONDS);
                    } catch (InterruptedException unused2) {
                        Thread.currentThread().interrupt();
                    } catch (ExecutionException | TimeoutException unused3) {
                    }
                } else {
                    scheduleDeferred = true;
                }
            } else {
                scheduleDeferred = true;
            }
        } catch (Exception unused5) {
            // Any exception during setup clears the controller. scheduleDeferred is only set as
            // the last step of the try block, so it is still false here and nothing is deferred.
            core.g = null;
        }
        if (scheduleDeferred) {
            // Without a previous marker or a network, initialization finishes later on the worker.
            coreWorkers.a.a(new Q6.a_2(1, core, settingsController));
        }
        e_2 crashlytics = new e_2();
        System.currentTimeMillis();
        return crashlytics;
    }

    @Override
    public Object then(Task task) {
        return ((f6.n_2) this.target).call();
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        Intrinsics.checkNotNullParameter(nativeAd, "it");
        NativeAdPresenter nativeAdPresenter = (NativeAdPresenter) this.target;
        nativeAdPresenter.getClass();
        AppUtilsKt.log(nativeAdPresenter, "---ADS---:NativeAds:loadGoogleAd:onAdLoaded:".concat(nativeAdPresenter.adUnitId));
        nativeAdPresenter.nativeAd = nativeAd;
        NativeAdView adView = nativeAdPresenter.inflateAdView();
        NativeAd nativeAd2 = nativeAdPresenter.nativeAd;
        if (nativeAd2 != null) {
            nativeAd2.setOnPaidEventListener(new PaidEventListener(nativeAdPresenter, 5));
        }
        NativeAd nativeAd3 = nativeAdPresenter.nativeAd;
        Intrinsics.checkNotNull(nativeAd3);
        NativeAdPresenter.populateAdView(nativeAd3, adView);
        ViewGroup adContainer = nativeAdPresenter.adContainer;
        // Clearing the container first leaves only the new ad view in it.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        AdsConfig.recordImpression();
        PreloadNativeAds.INSTANCE.scheduleLoad(nativeAdPresenter.context);
    }
}
