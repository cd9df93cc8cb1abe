/*
 * Process-wide preference writer whose SharedPreferences handle is loaded by a task on a
 * single-thread executor. Each put method first queues that load if the handle is absent. It drops
 * the write if the handle is still null. The load is queued and not awaited, so a write made right
 * after queuing is lost unless the handle was already set. Once the handle exists, writes go
 * through apply().
 */
package app.prefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import core.ApplicationHolder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import logging.PerfLogger;

public final class PrefsStore {

    public static PrefsStore instance;
    public static final PerfLogger logger = PerfLogger.getInstance();
    /**
     * Volatile so a handle set on another thread is seen by writing threads without locking.
     */
    public volatile SharedPreferences prefs;
    public final ExecutorService executor;

    public PrefsStore(ExecutorService executor) {
        this.executor = executor;
    }

    public static Context getAppContext() {
        try {
            // Throws while the application holder is not initialized yet
            ApplicationHolder.getInstance();
        } catch (IllegalStateException e) {
            // Returning null lets callers skip the load instead of failing.
            return null;
        }
        ApplicationHolder app = ApplicationHolder.getInstance();
        app.checkAlive();
        return app.applicationContext;
    }

    @SuppressLint("ThreadPoolCreation")
    public static synchronized PrefsStore getInstance() {
        if (instance == null) {
            instance =
                    new PrefsStore(Executors.newSingleThreadExecutor());
        }
        return instance;
    }

    public final synchronized void initPrefs(Context context) {
        // A null context, as returned before the application holder exists, queues nothing.
        if (prefs == null && context != null) {
            // Preferences are loaded in the background
            executor.execute(new PrefsLoadTask(0, this, context));
        }
    }

    public final void putDouble(String key, double value) {
        // Lazy load prefs if not already loaded
        if (prefs == null) {
            initPrefs(getAppContext());
            if (prefs == null) {
                return;
            }
        }
        // Raw bits keep the exact double, e.g. 1.0 is stored as 0x3FF0000000000000, and a reader
        // must convert back with Double.longBitsToDouble.
        prefs.edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
    }

    public final void putLong2(String key, long value) {
        if (prefs == null) {
            initPrefs(getAppContext());
            // The write is dropped, not queued, while the handle is missing.
            if (prefs == null) return;
        }
        prefs.edit().putLong(key, value).apply();
    }

    public final void putString2(String key, String value) {
        // Lazy load prefs if not already loaded
        if (prefs == null) {
            initPrefs(getAppContext());
            if (prefs == null) {
                return;
            }
        }

        // A null value removes the key instead of storing null.
        if (value == null) {
            prefs.edit().remove(key).apply();
            return;
        }
        prefs.edit().putString(key, value).apply();
    }

    public final void putBoolean2(String key, boolean value) {
        // Lazy load prefs if not already loaded
        if (prefs == null) {
            initPrefs(getAppContext());
            if (prefs == null) {
                return;
            }
        }
        prefs.edit().putBoolean(key, value).apply();
    }
}
