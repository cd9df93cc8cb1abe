/*
 * Inflates the flash-on-call layout and holds typed references to its views, resolved once by id
 * in the constructor so callers read fields instead of repeating lookups. inflate always creates
 * the view unattached and adds it to the parent itself when asked. It then hands the view to bind,
 * which is the only path to the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.phonecalls.dialer.contacts.R;
import app.ui.binding.RequiredViews;

import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

/**
 * The flash on call screen (layout activity_flash_on_call).
 */
public final class ActivityFlashOnCallBinding {
    public final ConstraintLayout root;
    public final AppBarLayout appBar;
    public final MaterialToolbar toolbar;
    public final AppCompatImageButton secondaryButton;
    public final MaterialTextView titleText;
    public final MaterialDivider divider;
    public final AppCompatImageButton headerAction;
    public final SwitchMaterial enabledSwitch;
    public final Group groupFlash;
    public final Slider flashOnSlider;
    public final Slider flashOffSlider;
    public final MaterialCheckBox unknownCheckbox;
    public final MaterialCheckBox favoritesCheckbox;
    public final MaterialCheckBox allCheckbox;
    public final MaterialButton blinkButton;
    public final AppCompatImageButton btnAdd;
    public final RecyclerView recyclerView;
    public final FrameLayout adContainer;
    public final MaterialCardView adCard;

    private ActivityFlashOnCallBinding(View root) {
        // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
        this.root = (ConstraintLayout) root;
        this.appBar = RequiredViews.find(root, R.id.app_bar);
        this.toolbar = RequiredViews.find(root, R.id.toolbar);
        // Field names and ids differ here: secondaryButton is the view with id back_button,
        // headerAction is the one with flash_close, and groupFlash is the one with
        // flash_options_group.
        this.secondaryButton = RequiredViews.find(root, R.id.back_button);
        this.titleText = RequiredViews.find(root, R.id.toolbar_title);
        this.divider = RequiredViews.find(root, R.id.toolbar_divider);
        this.headerAction = RequiredViews.find(root, R.id.flash_close);
        this.enabledSwitch = RequiredViews.find(root, R.id.flash_enabled_switch);
        this.groupFlash = RequiredViews.find(root, R.id.flash_options_group);
        this.flashOnSlider = RequiredViews.find(root, R.id.flash_on_slider);
        this.flashOffSlider = RequiredViews.find(root, R.id.flash_off_slider);
        this.unknownCheckbox = RequiredViews.find(root, R.id.flash_unknown_checkbox);
        this.favoritesCheckbox = RequiredViews.find(root, R.id.flash_favorites_checkbox);
        this.allCheckbox = RequiredViews.find(root, R.id.flash_all_checkbox);
        this.blinkButton = RequiredViews.find(root, R.id.flash_blink_button);
        this.btnAdd = RequiredViews.find(root, R.id.flash_add_button);
        this.recyclerView = RequiredViews.find(root, R.id.flash_contacts_list);
        this.adContainer = RequiredViews.find(root, R.id.ad_container);
        this.adCard = RequiredViews.find(root, R.id.ad_card);
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityFlashOnCallBinding inflate(LayoutInflater inflater) {
        // Without a parent there is nothing to attach to, so this passes null and false.
        return inflate(inflater, null, false);
    }

    public static ActivityFlashOnCallBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false still lets the inflater build layout params
        // that suit that parent, while the adding is left to the next step.
        View root = inflater.inflate(R.layout.activity_flash_on_call, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Wraps a view already inflated from this layout. Each call runs every lookup again and
     * returns a new binding.
     */
    public static ActivityFlashOnCallBinding bind(View root) {
        return new ActivityFlashOnCallBinding(root);
    }
}
