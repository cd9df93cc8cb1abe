/*
 * Holds a row's root layout, action button, progress indicator and status text as the caller
 * passes them. It finds no views and stores nulls as given. Every parameter has a different type,
 * so a swapped argument fails to compile.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class ProgressRowBinding {
    public final ConstraintLayout rootLayout;
    public final MaterialButton actionButton;
    public final CircularProgressIndicator progressIndicator;
    public final MaterialTextView statusText;

    public ProgressRowBinding(ConstraintLayout rootLayout, MaterialButton actionButton, CircularProgressIndicator progressIndicator, MaterialTextView statusText) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.progressIndicator = progressIndicator;
        this.statusText = statusText;
    }
}
