package app.core;

import app.di.ComponentContainer;

/** Stands for a piece of the Firebase component runtime merged into contacts.fragments.ServiceBridge's dead branches. */
public interface ServiceFactory {
    Object createComponent(ComponentContainer container);
}
