package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * View binding holding a root layout and a linear progress indicator.
 */
public final class ProgressBarBinding {
    /** Root layout of the view. */
    public final ConstraintLayout rootLayout;

    public final LinearProgressIndicator progressBar;

    /**
     * Both fields are final. This class only holds the two views and adds no behavior.
     */
    public ProgressBarBinding(
            ConstraintLayout rootLayout,
            LinearProgressIndicator progressBar)
    {
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
    }

}
