package internals.material;

/** Stand-in for Material's CollapsingToolbarLayout internals under the obfuscated member name the first commit uses (the served class keeps its last insets private): L the last window insets. ViewBinder's dead branches only. */
public class CollapsingToolbarLayout extends android.widget.FrameLayout {
    public V.a0_2 L;

    public CollapsingToolbarLayout(android.content.Context context) {
        super(context);
    }
}
