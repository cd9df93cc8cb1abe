package internals.messaging;

/** Stand-in for firebase-messaging's FirebaseMessaging internals under the obfuscated member names the first commit uses (the served class keeps them private): auto-init f, f() = start sync, l the shared store, d the messaging proxy, g the executor. TaskRunnable's / ResultListener's dead branches only. */
public class FirebaseMessaging {
    public static com.google.firebase.messaging.a_2 l;
    public AutoInit f = new AutoInit();
    public Rpc d = new Rpc();
    public java.util.concurrent.Executor g;

    public void f() {
    }

    /** Auto-init state: a() tells whether it is on. */
    public static class AutoInit {
        public boolean a() {
            return false;
        }
    }

    /** The messaging RPC: proxy gives the proxied notification data. */
    public static class Rpc {
        public final com.google.android.gms.cloudmessaging.Rpc proxy = null;
    }
}
