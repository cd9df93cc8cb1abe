/*
 * Holds a row's root layout, a divider, an inner content layout and a value text, all passed in by
 * the caller. rootLayout and contentLayout are both ConstraintLayout, so swapping the first and
 * third arguments compiles without error.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

public final class DividerRowBinding {
    public final ConstraintLayout rootLayout;
    public final MaterialDivider divider;
    public final ConstraintLayout contentLayout;
    public final MaterialTextView valueText;

    public DividerRowBinding(ConstraintLayout rootLayout, MaterialDivider divider, ConstraintLayout contentLayout, MaterialTextView valueText) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.valueText = valueText;
    }
}
