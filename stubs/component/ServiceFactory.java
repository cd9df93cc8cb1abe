package component;

/** Stand-in for a Firebase-components factory under the name the first commit uses: createProvider() builds the instance. KeyedPrefix's dead branches only. */
public interface ServiceFactory {
    Object createProvider();
}
