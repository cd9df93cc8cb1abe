/*
 * Broadcasts every event callback to each listener in the list, in insertion order. Each listener
 * call has its own try/catch, so an Exception from one listener is dropped and the remaining
 * listeners are still notified.
 */
package app.events2

class CompositeListener<I> : EventSink<I>() {
    /**
     * Public and mutable, so callers register listeners by adding to it directly. A listener added
     * twice is called twice per event.
     */
    val listeners: MutableList<EventCallback<I>> = ArrayList(2)
    /**
     * Only Exception is caught, so an Error thrown by a listener escapes and skips the listeners
     * after it.
     */
    override fun onEvent(state: Any?, id: String) {
        for (l in listeners) {
            try {
                l.onEvent(state, id)
            } catch (ignore: Exception) {
            }
        }
    }

    override fun onError(
        id: String,
        cause: Throwable?,
        payload: EventCallback.Payload?
    ) {
        for (l in listeners) {
            try {
                l.onError(id, cause, payload)
            } catch (ignore: Exception) {
            }
        }
    }

    override fun onValue(
        id: String,
        index: I,
        payload: EventCallback.Payload?
    ) {
        for (l in listeners) {
            try {
                l.onValue(id, index, payload)
            } catch (ignore: Exception) {
            }
        }
    }

    override fun onStarted(id: String, payload: EventCallback.Payload?) {
        for (l in listeners) {
            try {
                l.onStarted(id, payload)
            } catch (ignore: Exception) {
            }
        }
    }

    override fun onCancelled(id: String) {
        for (l in listeners) {
            try {
                l.onCancelled(id)
            } catch (ignore: Exception) {
            }
        }
    }

    override fun onFinished(
        id: String,
        payload: EventCallback.Payload?
    ) {
        for (l in listeners) {
            try {
                l.onFinished(id, payload)
            } catch (ignore: Exception) {
            }
        }
    }
}
