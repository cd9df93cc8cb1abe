package app.ui.binding;

import androidx.appcompat.widget.AppCompatImageView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;

/**
 * Views of a remote wallpaper cell (layout 0x7f0d0079): the image and its selected and lock marks.
 */
public final class ImageGridItemBinding {
    public final MaterialCardView root;
    public final AppCompatImageView selectedIcon;
    public final AppCompatImageView lockIcon;
    public final SimpleDraweeView image;
    public final MaterialCardView card;

    public ImageGridItemBinding(MaterialCardView root, AppCompatImageView selectedIcon, AppCompatImageView lockIcon, SimpleDraweeView image, MaterialCardView card) {
        this.root = root;
        this.selectedIcon = selectedIcon;
        this.lockIcon = lockIcon;
        this.image = image;
        this.card = card;
    }
}
