/*
 * Holds a replaceable registrar that starts as an EventSubscriber, a list of handlers, and an
 * event handler that starts as a B3.d_2. The constructor hands itself to the provider through an
 * AdLoadingCallback.
 */
package app.events;

import app.ui.listeners.AdLoadingCallback;

import java.util.ArrayList;

public final class EventHub {
    /**
     * Both replaceable fields are volatile, so a swap made on another thread is seen by later
     * readers such as DialerPromptListener.
     */
    public volatile EventRegistrar deferredHandler;

    public final ArrayList handlers;

    public volatile d6.a_2 eventHandler;

    public EventHub(y6.a_2<U5.a_2> provider) {
        EventRegistrar initialHandler = new EventSubscriber();
        B3.d_2 defaultEventHandler = new B3.d_2();
        this.deferredHandler = initialHandler;
        this.handlers = new ArrayList();
        this.eventHandler = defaultEventHandler;
        AdLoadingCallback adLoadingCallback = new AdLoadingCallback(this);
        ((Z5.u_2) provider).a(adLoadingCallback);
    }

    /** The listeners recorded while deferredHandler is still the EventSubscriber placeholder. */
    public ArrayList getPendingEvents() {
        return handlers;
    }
}
