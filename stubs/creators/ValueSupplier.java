package creators;

/** Stand-in for the supplier a gson ObjectConstructor hands on to (ListenerAdapter's dead branch). */
public interface ValueSupplier {
    Object get();
}
