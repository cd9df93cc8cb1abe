package V;

/** Stand-in for an androidx core view-compat internal under its obfuscated name (a per-view record). ViewBinder's dead branches only. */
public class O_2 {
}
