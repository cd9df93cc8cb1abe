/*
 * Holds a list item's root and inner ConstraintLayouts plus one label text, exactly as passed. The
 * two layouts share a type, so the compiler does not check their argument order.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public final class ListItemBinding {
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout contentLayout;
    public final MaterialTextView labelText;

    public ListItemBinding(ConstraintLayout rootLayout, ConstraintLayout contentLayout, MaterialTextView labelText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.labelText = labelText;
    }
}
