/*
 * Holds the platform NotificationManager fetched from a Context and offers static wrappers that
 * ask whether notifications are enabled and what importance is set.
 */
package app.notification.compat;

import android.app.NotificationManager;
import android.content.Context;

import java.util.HashSet;

public final class NotificationHelper {
    public final NotificationManager notificationManager;

    static {
        new HashSet();
    }

    public NotificationHelper(Context context) {
        // "notification" is the system service name that returns a NotificationManager, so the
        // cast matches.
        this.notificationManager = (NotificationManager) context.getSystemService("notification");
    }

    public static final class NotificationApi {
        public static boolean areEnabled(NotificationManager notificationManager) {
            return notificationManager.areNotificationsEnabled();
        }

        public static int importance(NotificationManager notificationManager) {
            return notificationManager.getImportance();
        }
    }
}
