package app.ui.binding;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the views of one conference call row: the two action buttons, the avatar and the name.
 * PhoneNumberAdapter looks the views up and builds it.
 */
public final class ItemPhoneNumberBinding {
    public final ConstraintLayout root;
    public final AppCompatImageButton firstButton;
    public final AppCompatImageButton secondButton;
    public final SimpleDraweeView avatar;
    public final MaterialTextView name;

    public ItemPhoneNumberBinding(ConstraintLayout root, AppCompatImageButton firstButton, AppCompatImageButton secondButton, SimpleDraweeView avatar, MaterialTextView name) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.avatar = avatar;
        this.name = name;
    }
}
