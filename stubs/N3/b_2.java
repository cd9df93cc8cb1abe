package N3;

/** Stand-in for an obfuscated Fresco image-request type under its obfuscated name (ui.callbacks.Logger's parameters only). */
public class b_2 {
}
