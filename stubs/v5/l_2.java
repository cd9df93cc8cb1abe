package v5;

/** Stand-in for a Play-core internal under its obfuscated name (a provided service). WorkSpecDependencyDao's dead branches only. */
public interface l_2 {
}
