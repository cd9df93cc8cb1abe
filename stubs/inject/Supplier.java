package inject;

/** Stand-in for a supplier interface under the name the first commit uses: get() gives the value. KeyedPrefix's dead branches only. */
public interface Supplier {
    Object get();
}
