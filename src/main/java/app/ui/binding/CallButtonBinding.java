/*
 * Holds the views of one call-button style cell exactly as its caller passes them; nothing is
 * looked up or checked here, so each field is the argument given for it.
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of a call-button style cell (layout 0x7f0d0063): the background, the slide or the pair of buttons, the marks.
 */
public final class CallButtonBinding {
    public final MaterialCardView root;
    public final AppCompatImageView firstIcon;
    public final AppCompatImageView secondIcon;
    /**
     * pairGroup and singleGroup are ConstraintLayout groups, and setting a group's visibility sets
     * it on all of its member views.
     */
    public final Group pairGroup;
    public final Group singleGroup;
    public final SimpleDraweeView customImage;
    public final AppCompatImageView selectedIcon;
    public final AppCompatImageView colorImage;
    public final AppCompatImageView lockIcon;
    public final MaterialCardView card;
    public final MaterialTextView firstLabel;
    public final MaterialTextView secondLabel;

    /**
     * root and card are both MaterialCardView arguments and may be the same object or two
     * different ones; nothing here ties them together.
     */
    public CallButtonBinding(MaterialCardView root, AppCompatImageView firstIcon, AppCompatImageView secondIcon, Group pairGroup, Group singleGroup, SimpleDraweeView customImage, AppCompatImageView selectedIcon, AppCompatImageView colorImage, AppCompatImageView lockIcon, MaterialCardView card, MaterialTextView firstLabel, MaterialTextView secondLabel) {
        this.root = root;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.pairGroup = pairGroup;
        this.singleGroup = singleGroup;
        this.customImage = customImage;
        this.selectedIcon = selectedIcon;
        this.colorImage = colorImage;
        this.lockIcon = lockIcon;
        this.card = card;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }
}
