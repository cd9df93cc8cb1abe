/*
 * Binds the wallpaper preview layout. Both inflate overloads lead to bind, whose constructor casts
 * the root to ConstraintLayout and fetches eleven child views through RequiredViews.find. The
 * one-argument inflate passes no parent. The three-argument one lets the parent supply layout
 * params and attaches the root only when asked.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.phonecalls.dialer.contacts.R;
import app.ui.binding.RequiredViews;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;

/**
 * The call-screen wallpaper preview (layout activity_set_wallpaper).
 */
public final class ActivitySetWallpaperBinding {
    public final ConstraintLayout root;
    public final SimpleDraweeView wallpaperImage;
    public final AppCompatImageView gradientBackground;
    public final MaterialSwitch blurSwitch;
    /**
     * ConstraintLayout Groups set the visibility of all the views they reference at once, so the
     * slide control and the two-button layout each switch as a unit.
     */
    public final Group slideActionGroup;
    public final Group actionButtonsGroup;
    public final AppCompatImageView firstActionButton;
    public final AppCompatImageView secondActionButton;
    public final MaterialTextView firstActionLabel;
    public final MaterialTextView secondActionLabel;
    public final AppCompatImageButton backButton;
    public final MaterialButton applyButton;

    private ActivitySetWallpaperBinding(View root) {
        this.root = (ConstraintLayout) root;
        this.wallpaperImage = RequiredViews.find(root, R.id.preview_wallpaper);
        this.gradientBackground = RequiredViews.find(root, R.id.preview_gradient);
        this.blurSwitch = RequiredViews.find(root, R.id.preview_blur);
        this.slideActionGroup = RequiredViews.find(root, R.id.preview_slide_group);
        this.actionButtonsGroup = RequiredViews.find(root, R.id.preview_buttons_group);
        this.firstActionButton = RequiredViews.find(root, R.id.preview_left_button);
        this.secondActionButton = RequiredViews.find(root, R.id.preview_right_button);
        this.firstActionLabel = RequiredViews.find(root, R.id.preview_left_label);
        this.secondActionLabel = RequiredViews.find(root, R.id.preview_right_label);
        this.backButton = RequiredViews.find(root, R.id.preview_back_button);
        this.applyButton = RequiredViews.find(root, R.id.preview_apply);
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivitySetWallpaperBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySetWallpaperBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false and then calling addView keeps the returned view as the layout
        // root, which the constructor casts; inflating with true would return the parent instead.
        // Passing true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_set_wallpaper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySetWallpaperBinding bind(View root) {
        return new ActivitySetWallpaperBinding(root);
    }
}
