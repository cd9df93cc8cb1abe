/*
 * Inflates the call-button layout and keeps its views as fields. inflate finds each view with
 * RequiredViews.find and passes them to the constructor, whose parameter order differs from the
 * field order; shimmerLayout is set after construction. Several field names do not match the ids
 * they receive: avatarImage gets permission_icon, nameText gets permission_text, infoCard gets
 * permission_card, enableSwitch gets swap_switch, subtitleText gets call_button_done and labelText
 * gets permission_button.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.phonecalls.dialer.contacts.R;
import app.phonecalls.dialer.contacts.views.autofit.AutofitTextView;

import com.facebook.shimmer.ShimmerFrameLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class ContactScreenBinding {
    public final ConstraintLayout rootLayout;
    public final FrameLayout frameContainer;
    public final AutofitTextView titleText;
    public final MaterialTextView subtitleText;
    public final MaterialDivider divider;
    public final MaterialCardView cardView;
    public final RecyclerView recyclerView;
    public final AppCompatImageButton backButton;
    public final MaterialToolbar toolbar;
    public final AppBarLayout appBar;
    public final MaterialCardView infoCard;
    public final AppCompatImageView avatarImage;
    public final MaterialTextView nameText;
    public final MaterialTextView labelText;
    public final MaterialSwitch enableSwitch;
    public final View spacerView;
    public final CircularProgressIndicator progressIndicator;
    /** The loading shimmer of the call-button screen, set by inflate. */
    public ShimmerFrameLayout shimmerLayout;

    /**
     * cardView and infoCard are both MaterialCardView, and nameText, subtitleText and labelText
     * are all MaterialTextView, so swapping arguments within either set still compiles. titleText,
     * the AutofitTextView, is the second to last argument. spacerView accepts a view of any class.
     */
    public ContactScreenBinding(ConstraintLayout rootLayout, FrameLayout frameContainer, MaterialCardView cardView, AppBarLayout appBar, AppCompatImageButton backButton, AppCompatImageView avatarImage, MaterialTextView nameText, MaterialCardView infoCard, CircularProgressIndicator progressIndicator, RecyclerView recyclerView, MaterialSwitch enableSwitch, MaterialToolbar toolbar, MaterialTextView subtitleText, MaterialDivider divider, MaterialTextView labelText, AutofitTextView titleText, View spacerView) {
        this.rootLayout = rootLayout;
        this.frameContainer = frameContainer;
        this.cardView = cardView;
        this.appBar = appBar;
        this.backButton = backButton;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.infoCard = infoCard;
        this.progressIndicator = progressIndicator;
        this.recyclerView = recyclerView;
        this.enableSwitch = enableSwitch;
        this.toolbar = toolbar;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.labelText = labelText;
        this.titleText = titleText;
        this.spacerView = spacerView;
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /** The call-button style screen (layout activity_call_button). */
    public static ContactScreenBinding inflate(LayoutInflater inflater) {
        // With no parent attached, the returned root keeps no parent LayoutParams until the caller
        // adds it somewhere.
        View root = inflater.inflate(R.layout.activity_call_button, null, false);
        ContactScreenBinding binding = new ContactScreenBinding((ConstraintLayout) root, RequiredViews.find(root, R.id.ad_container),
                RequiredViews.find(root, R.id.ad_card), RequiredViews.find(root, R.id.app_bar),
                RequiredViews.find(root, R.id.back_button), RequiredViews.find(root, R.id.permission_icon),
                RequiredViews.find(root, R.id.permission_text), RequiredViews.find(root, R.id.permission_card),
                RequiredViews.find(root, R.id.progress_indicator), RequiredViews.find(root, R.id.call_button_list),
                RequiredViews.find(root, R.id.swap_switch), RequiredViews.find(root, R.id.toolbar),
                RequiredViews.find(root, R.id.call_button_done), RequiredViews.find(root, R.id.toolbar_divider),
                RequiredViews.find(root, R.id.permission_button), RequiredViews.find(root, R.id.toolbar_title),
                RequiredViews.find(root, R.id.call_button_spacer));
        // This field is set only here, so shimmerLayout stays null when an instance is built
        // directly with the constructor.
        binding.shimmerLayout = RequiredViews.find(root, R.id.call_button_shimmer);
        return binding;
    }
}
