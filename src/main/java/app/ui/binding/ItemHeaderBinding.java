package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

/**
 * View binding for a header with a divider and two text views.
 */
public final class ItemHeaderBinding {
    /** Root layout containing the header content. */
    public final ConstraintLayout root;

    /** The same root, under the name the sheet callers read. */
    public final ConstraintLayout rootView;

    public final MaterialTextView subtitleText;

    public final MaterialTextView titleText;

    /**
     * titleText comes before subtitleText here, the opposite of their declaration order. Both are
     * MaterialTextView.
     */
    public ItemHeaderBinding(
            ConstraintLayout root,
            MaterialTextView titleText,
            MaterialTextView subtitleText)
    {
        this.root = root;
        this.rootView = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /** Inflates the layout and binds its views; throws if a required view is missing. */
    public static ItemHeaderBinding inflate(LayoutInflater inflater)
    {
        // Inflated without a parent, so the caller attaches the returned root.
        View root = inflater.inflate(2131558480, null, false);
        int id;
        missingId:
        {
            // This view is only checked for presence and is not stored. If it is missing, inflate
            // still throws.
            id = 2131362090;
            if (ViewBindings.findChildViewById(root, 2131362090) == null)
                break missingId;

            id = 2131362683;
            MaterialTextView titleText = ViewBindings.findChildViewById(root, 2131362683);
            if (titleText == null)
                break missingId;

            id = 2131362684;
            MaterialTextView subtitleText = ViewBindings.findChildViewById(root, 2131362684);
            if (subtitleText == null)
                break missingId;

            return new ItemHeaderBinding((ConstraintLayout) root, titleText, subtitleText);
        }
        // Names the first view that was not found, in lookup order.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
