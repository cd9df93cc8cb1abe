package app.core;

/** Stands for a piece of the Firebase component runtime merged into contacts.fragments.ServiceBridge's dead branches. */
public interface ServiceDependency {
}
