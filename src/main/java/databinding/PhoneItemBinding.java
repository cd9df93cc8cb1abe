/*
 * Holds the views of one phone row, passed in already found; the constructor only stores them. The
 * action and label texts are AutofitTextViews from the app's autofit package, while the number is
 * a plain MaterialTextView.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import app.phonecalls.dialer.contacts.views.autofit.AutofitTextView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

/**
 * Row of the contact's numbers (phone_item): the root is also the click target.
 */
public final class PhoneItemBinding {
    public final ConstraintLayout rootLayout;
    public final MaterialDivider divider;
    public final ConstraintLayout contentLayout;
    public final AutofitTextView actionText;
    public final AutofitTextView labelText;
    public final MaterialTextView numberText;

    /**
     * No lookup or null check happens here; each view is stored exactly as given.
     */
    public PhoneItemBinding(ConstraintLayout rootLayout, MaterialDivider divider, ConstraintLayout contentLayout, AutofitTextView actionText, AutofitTextView labelText, MaterialTextView numberText) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.actionText = actionText;
        this.labelText = labelText;
        this.numberText = numberText;
    }
}
