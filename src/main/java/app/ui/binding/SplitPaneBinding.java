package app.ui.binding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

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

}
