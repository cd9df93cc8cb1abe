package U5;

/** Stand-in for Firebase's analytics connector under its obfuscated name: g(origin, listener) registers a listener and gives its handle. */
public interface a_2 {
    G4.i_2 g(String origin, Object listener);
}
