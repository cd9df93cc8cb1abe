/*
 * Inflates a layout by numeric resource ID and binds its recycler view and caption text, in that
 * order. If either lookup returns null, the method throws a NullPointerException naming the
 * missing resource. Otherwise both views and the root go to the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import viewlookup.ViewLookup;

/**
 * View binding for a layout with a recycler view and a text view.
 */
public final class RecyclerEmptyBinding {
    /** Root layout of the view. */
    public final ConstraintLayout root;

    public final RecyclerView recyclerView;

    public final MaterialTextView captionText;

    public RecyclerEmptyBinding(
            ConstraintLayout root,
            RecyclerView recyclerView,
            MaterialTextView captionText)
    {
        this.root = root;
        this.recyclerView = recyclerView;
        this.captionText = captionText;
    }

    /** Inflates the layout and binds its views; throws if a required view is missing. */
    public static RecyclerEmptyBinding inflate(LayoutInflater inflater)
    {
        View root = inflater.inflate(2131558481, null, false);
        int id;
        // id records the lookup in progress, so the throw can name whichever view was absent.
        missingId:
        {
            id = 2131362497;
            // A null result passes the cast and then breaks; a view of another type throws
            // ClassCastException.
            RecyclerView recyclerView = (RecyclerView) ViewLookup.findChildViewById(root, 2131362497);
            if (recyclerView == null)
                break missingId;

            id = 2131362793;
            MaterialTextView captionText = (MaterialTextView) ViewLookup.findChildViewById(root, 2131362793);
            if (captionText == null)
                break missingId;

            // The root must be a ConstraintLayout for this cast to succeed.
            return new RecyclerEmptyBinding((ConstraintLayout) root, recyclerView, captionText);
        }
        // Reached only by a break.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
