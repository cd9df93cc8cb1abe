/*
 * Holds the views of the call-button preview, found once by id so callers use fields. Each inflate
 * overload builds activity_set_call_button and hands the root to bind, whose private constructor
 * casts it and looks up each child through RequiredViews.find before the binding is returned. bind
 * also takes a root inflated elsewhere from the same layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.phonecalls.dialer.contacts.R;
import app.ui.binding.RequiredViews;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * The call-button style preview (layout activity_set_call_button).
 */
public final class SetCallButtonBinding {
    public final ConstraintLayout root;
    public final SimpleDraweeView wallpaperImage;
    public final AppCompatImageView gradientView;
    public final Group defaultButtonGroup;
    public final Group simButtonsGroup;
    public final AppCompatImageView leftButton;
    public final AppCompatImageView rightButton;
    public final MaterialTextView leftLabel;
    public final MaterialTextView rightLabel;
    public final MaterialTextView actionText;
    public final MaterialButton button;

    private SetCallButtonBinding(View root) {
        // The cast throws ClassCastException unless the given view is a ConstraintLayout, so only
        // this layout's root fits.
        this.root = (ConstraintLayout) root;
        this.wallpaperImage = RequiredViews.find(root, R.id.preview_wallpaper);
        this.gradientView = RequiredViews.find(root, R.id.preview_gradient);
        this.defaultButtonGroup = RequiredViews.find(root, R.id.preview_slide_group);
        this.simButtonsGroup = RequiredViews.find(root, R.id.preview_buttons_group);
        this.leftButton = RequiredViews.find(root, R.id.preview_left_button);
        this.rightButton = RequiredViews.find(root, R.id.preview_right_button);
        this.leftLabel = RequiredViews.find(root, R.id.preview_left_label);
        this.rightLabel = RequiredViews.find(root, R.id.preview_right_label);
        // actionText holds the view with id preview_back, and button the one with id
        // preview_apply.
        this.actionText = RequiredViews.find(root, R.id.preview_back);
        this.button = RequiredViews.find(root, R.id.preview_apply);
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static SetCallButtonBinding inflate(LayoutInflater inflater) {
        // Null parent and false: the root is left unattached and without parent layout params.
        return inflate(inflater, null, false);
    }

    public static SetCallButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; the add below is the only attach, and it needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_set_call_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SetCallButtonBinding bind(View root) {
        return new SetCallButtonBinding(root);
    }
}
