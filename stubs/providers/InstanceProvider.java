package providers;

/** Stand-in for Firebase components' Provider (obfuscated in the first commit): get() gives the instance. */
public interface InstanceProvider {
    Object get();
}
