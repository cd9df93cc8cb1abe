package providers;

/**
 * Stand-in for Firebase components' Deferred (obfuscated in the first commit): a source that hands
 * its provider to a listener once available. Only ListenerAdapter's dead branch names it.
 */
public interface DeferredSource {
    void whenAvailable(ProviderListener listener);

    interface ProviderListener {
        void onProvided(InstanceProvider provider);
    }
}
