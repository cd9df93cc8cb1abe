package G7;

/** Stand-in for androidx ViewBindings under its obfuscated name: g(root, id) is findChildViewById, handing on to the served androidx.viewbinding.ViewBindings. */
public class y_2 {
    public static android.view.View g(android.view.View root, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(root, id);
    }
}
