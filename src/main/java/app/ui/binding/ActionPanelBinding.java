package app.ui.binding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;

import ui.appbar.ViewBinder;

/**
 * View binding holding a root layout, a button, a frame, an included binding and a group.
 */
public final class ActionPanelBinding {
    /** Root layout of the screen. */
    public final ConstraintLayout rootLayout;

    public final MaterialButton actionButton;

    public final FrameLayout contentFrame;

    /** Binding of an included layout. */
    public final ViewBinder actionPanel;

    /**
     * A ConstraintLayout Group changes the visibility of all the views it references together.
     */
    public final Group group;

    /**
     * All fields are final and set only here. The included layout's binding is passed in, not
     * inflated by this class.
     */
    public ActionPanelBinding(
            ConstraintLayout rootLayout,
            MaterialButton actionButton,
            FrameLayout contentFrame,
            ViewBinder actionPanel,
            Group group)
    {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.contentFrame = contentFrame;
        this.actionPanel = actionPanel;
        this.group = group;
    }

}
