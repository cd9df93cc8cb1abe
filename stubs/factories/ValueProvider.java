package factories;

/** Stand-in for gson's ObjectConstructor under the obfuscated name: compute() builds one value. */
public interface ValueProvider {
    Object compute();
}
