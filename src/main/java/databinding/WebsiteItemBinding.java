/*
 * Groups the five views of one website row, handed in already built. Unlike the inflate-based
 * bindings it does no lookup or cast, so the caller decides which views the fields hold and
 * whether any is null.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

/**
 * Row of the contact's websites (website_item): the root is also the click target.
 */
public final class WebsiteItemBinding {
    public final ConstraintLayout rootLayout;
    public final MaterialDivider divider;
    public final ConstraintLayout contentLayout;
    public final MaterialTextView valueText;
    public final MaterialTextView labelText;

    public WebsiteItemBinding(ConstraintLayout rootLayout, MaterialDivider divider, ConstraintLayout contentLayout, MaterialTextView valueText, MaterialTextView labelText) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.valueText = valueText;
        this.labelText = labelText;
    }
}
