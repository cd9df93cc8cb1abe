package V;

/** Stand-in for androidx core's OnApplyWindowInsetsListener under its obfuscated name: a(view, insets) gives the insets to pass on. ViewBinder's dead branches only. */
public interface s_2 {
    a0_2 a(android.view.View view, a0_2 insets);
}
