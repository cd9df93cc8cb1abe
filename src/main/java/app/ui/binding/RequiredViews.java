package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The required-child lookup of the settings screens' bindings: a missing view fails with its
 * resource name, as the other bindings do.
 */
public final class RequiredViews {
    public static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
