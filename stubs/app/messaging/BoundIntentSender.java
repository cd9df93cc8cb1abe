package app.messaging;

/** Stand-in for firebase-messaging's bound intent sender: a Request pairs an intent with its completion. TaskRunnable's / ResultListener's dead branches only. */
public class BoundIntentSender {
    /** One pending send: the intent and the task source completed when it is done. */
    public static class Request {
        public android.content.Intent intent;
        public final com.google.android.gms.tasks.TaskCompletionSource<Void> completion = new com.google.android.gms.tasks.TaskCompletionSource<>();
    }
}
