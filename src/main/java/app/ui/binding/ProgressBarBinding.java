package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.phonecalls.dialer.contacts.R;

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

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /** The progress dialog of the wallpaper preview (layout dialog_progress). */
    public static ProgressBarBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_progress, null, false);
        return new ProgressBarBinding((ConstraintLayout) root, RequiredViews.find(root, R.id.progress_bar));
    }
}
