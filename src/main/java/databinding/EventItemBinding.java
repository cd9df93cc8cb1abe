/*
 * Holds the views of one event row: root, divider and two texts. The caller finds them and passes
 * them in; the constructor stores them without lookup or checks.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

/**
 * Row of the contact's events (event_item).
 */
public final class EventItemBinding {
    public final ConstraintLayout rootLayout;
    public final MaterialDivider divider;
    public final MaterialTextView detailText;
    public final MaterialTextView titleText;

    public EventItemBinding(ConstraintLayout rootLayout, MaterialDivider divider, MaterialTextView detailText, MaterialTextView titleText) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.detailText = detailText;
        this.titleText = titleText;
    }
}
