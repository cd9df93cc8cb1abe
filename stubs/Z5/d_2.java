package Z5;

/** Stand-in for a Firebase-components internal under its obfuscated name (ComponentFactory): c(container) builds the component. */
public interface d_2 {
    Object c(w_2 container);
}
