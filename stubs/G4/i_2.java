package G4;

/** Stand-in for the analytics connector's listener handle under its obfuscated name (no members are called). */
public interface i_2 {
}
