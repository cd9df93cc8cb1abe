package app.messaging;

/** Stand-in for firebase-messaging's proxied-notification handling: route(intent) hands the intent on (nothing handles it here). TaskRunnable's / ResultListener's dead branches only. */
public class IntentRouter {
    public static void route(android.content.Intent intent) {
    }
}
