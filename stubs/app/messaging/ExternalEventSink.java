package app.messaging;

/** Stand-in for the Crashlytics analytics event sink that BundleEventRouter hands app events to (a d6.b_2); it drops them. */
public class ExternalEventSink implements d6.b_2 {
    @Override
    public void b(android.os.Bundle params, String name) {
    }
}
