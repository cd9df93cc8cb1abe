package app.events;

/** Stands for a piece of the Firebase component runtime merged into contacts.fragments.ServiceBridge's dead branches. (The registrar before a real one arrives: it drops listeners; EventHub keeps them in pendingEvents.) */
public class EventSubscriber implements EventRegistrar {
    @Override
    public void subscribeEvent(EventListener listener) {
    }
}
