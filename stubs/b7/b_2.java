package b7;

/** Stand-in for an obfuscated library type (a provided component). WorkSpecDependencyDao's dead branches only. */
public interface b_2 {
}
