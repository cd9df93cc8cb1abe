package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import app.phonecalls.dialer.contacts.R;

/**
 * View binding holding a root layout, an inner layout and a frame.
 */
public final class SplitPaneBinding {
    /** Root layout of the screen. */
    public final ConstraintLayout rootLayout;

    public final ConstraintLayout contentLayout;

    public final FrameLayout containerFrame;

    /**
     * Both layouts are ConstraintLayout: the outer root comes first and the inner content layout
     * second. Swapped arguments still compile.
     */
    public SplitPaneBinding(
            ConstraintLayout rootLayout,
            ConstraintLayout contentLayout,
            FrameLayout containerFrame)
    {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.containerFrame = containerFrame;
    }

    public ConstraintLayout getRoot()
    {
        return rootLayout;
    }

    /** Inflates activity_guide and binds its views; throws if a required view is missing. */
    public static SplitPaneBinding inflate(LayoutInflater inflater)
    {
        return bind(inflater.inflate(R.layout.activity_guide, null, false));
    }

    /** Binds the views of the overlay guide: the frame over the screen and the guide card. */
    public static SplitPaneBinding bind(View root)
    {
        int id;
        missingId:
        {
            id = R.id.guide_content;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(root, id);
            if (contentLayout == null)
                break missingId;
            id = R.id.guide_frame;
            FrameLayout containerFrame = ViewBindings.findChildViewById(root, id);
            if (containerFrame == null)
                break missingId;
            return new SplitPaneBinding((ConstraintLayout) root, contentLayout, containerFrame);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
