package events

/** Posted on the EventBus once the app has become the default dialer. */
class DefaultDialerEvent
