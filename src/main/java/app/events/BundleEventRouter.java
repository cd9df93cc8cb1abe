/*
 * Routes an event bundle to one of two handlers. The bundle's name string becomes the event name,
 * its params bundle becomes the payload, and the origin tag inside params picks which handler
 * receives it.
 */
package app.events;

import app.messaging.ExternalEventSink;

import android.os.Bundle;

import java.util.Locale;

public final class BundleEventRouter {
    public ExternalEventSink externalHandler;
    public d6.c_2 internalHandler;

    public final void route(int i, Bundle bundle) {
        Locale locale = Locale.US;
        bundle.toString();
        String string = bundle.getString("name");
        // A bundle with no name string is dropped without reaching either handler.
        if (string != null) {
            Bundle bundle2 = bundle.getBundle("params");
            // Missing params become an empty bundle, so the event still goes out and lands on the
            // external handler. Either handler field may be unset, and a null handler drops the
            // event.
            if (bundle2 == null) {
                bundle2 = new Bundle();
            }
            // Events tagged with origin "clx" go to the internal handler.
            d6.b_2 eventSink = "clx".equals(bundle2.getString("_o")) ? this.internalHandler : this.externalHandler;
            if (eventSink != null) {
                eventSink.b(bundle2, string);
            }
        }
    }
}
