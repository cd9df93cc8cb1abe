package app.di;

import app.core.ValueProvider;

import java.util.Set;

/** Stands for a piece of the Firebase component runtime merged into contacts.fragments.ServiceBridge's dead branches. */
public interface ComponentContainer {
    <T> T resolve(Class<T> type);

    Set<?> getAll(Qualified key);

    ValueProvider getProvider(Class<?> type);

    Object resolveQualified(Qualified key);
}
