package databinding;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textview.MaterialTextView;

/**
 * A blocked-number row (layout 0x7f0d0062): the unblock button, the contact photo, the name and the
 * number; BlockedNumberAdapter looks the views up and passes them by position.
 */
public final class ItemBlockedNumberBinding {
    public final ConstraintLayout firstSlot;
    public final AppCompatImageButton secondSlot;
    public final SimpleDraweeView thirdSlot;
    public final MaterialTextView statusText;
    public final MaterialTextView actionButton;

    public ItemBlockedNumberBinding(ConstraintLayout firstSlot, AppCompatImageButton secondSlot, SimpleDraweeView thirdSlot,
            MaterialTextView statusText, MaterialTextView actionButton) {
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.thirdSlot = thirdSlot;
        this.statusText = statusText;
        this.actionButton = actionButton;
    }
}
