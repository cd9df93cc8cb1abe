package events

/** Posted on the EventBus when the missed calls change, so the badge is refreshed. */
class MissedCallsEvent
