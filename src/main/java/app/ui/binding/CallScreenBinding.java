/*
 * Inflates the blocked numbers layout and keeps its views as fields. inflate looks up each view by
 * id through RequiredViews.find, wraps the default-dialer summary view in a ViewBinder and passes
 * everything to the constructor, whose parameter order differs from the field order. txtNoCalls is
 * filled in afterwards because the constructor has no slot for it. getRoot returns the inflated
 * root view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import app.phonecalls.dialer.contacts.R;

import ui.appbar.ViewBinder;

public final class CallScreenBinding {
    public final ConstraintLayout rootLayout;
    public final FrameLayout frameContainer;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final MaterialTextView summaryText;
    public final MaterialDivider divider;
    public final MaterialCardView cardView;
    public final RecyclerView recyclerView;
    public final AppCompatImageButton backButton;
    public final MaterialToolbar toolbar;
    public final AppBarLayout appBar;
    public final MaterialButton primaryButton;
    public final AppCompatImageButton menuButton;
    public final FrameLayout overlayFrame;
    public final ViewBinder includedBinding;
    public final ConstraintLayout contentLayout;
    public final CircularProgressIndicator progressIndicator;
    /** The empty-list text of the blocked numbers screen, set by inflate. */
    public MaterialTextView txtNoCalls;

    /**
     * Arguments are positional and several share a type: titleText, subtitleText and summaryText
     * are all MaterialTextView, frameContainer and overlayFrame are both FrameLayout, and
     * backButton and menuButton are both image buttons. A swapped pair therefore still compiles.
     * inflate passes toolbar_title, add_blocked_number and blocked_summary to the three text
     * slots, in that order.
     */
    public CallScreenBinding(ConstraintLayout rootLayout, FrameLayout frameContainer, MaterialCardView cardView, AppBarLayout appBar, AppCompatImageButton backButton, MaterialButton primaryButton, AppCompatImageButton menuButton, FrameLayout overlayFrame, ViewBinder includedBinding, ConstraintLayout contentLayout, CircularProgressIndicator progressIndicator, RecyclerView recyclerView, MaterialToolbar toolbar, MaterialTextView titleText, MaterialDivider divider, MaterialTextView subtitleText, MaterialTextView summaryText) {
        this.rootLayout = rootLayout;
        this.frameContainer = frameContainer;
        this.cardView = cardView;
        this.appBar = appBar;
        this.backButton = backButton;
        this.primaryButton = primaryButton;
        this.menuButton = menuButton;
        this.overlayFrame = overlayFrame;
        this.includedBinding = includedBinding;
        this.contentLayout = contentLayout;
        this.progressIndicator = progressIndicator;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.divider = divider;
        this.subtitleText = subtitleText;
        this.summaryText = summaryText;
    }

    /** Inflates the blocked numbers screen; the included summary panel is bound by its text. */
    public static CallScreenBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the returned view is the layout's own root
        // and is attached to nothing; the caller attaches it.
        View root = inflater.inflate(R.layout.activity_blocked_numbers, null, false);
        // The cast assumes the layout's root element is a ConstraintLayout. Each found view is
        // passed straight to its matching parameter type.
        CallScreenBinding binding = new CallScreenBinding((ConstraintLayout) root, RequiredViews.find(root, R.id.ad_container),
                RequiredViews.find(root, R.id.ad_card), RequiredViews.find(root, R.id.app_bar),
                RequiredViews.find(root, R.id.back_button), RequiredViews.find(root, R.id.set_default_button),
                RequiredViews.find(root, R.id.menu_button), RequiredViews.find(root, R.id.overlay_frame),
                new ViewBinder(RequiredViews.find(root, R.id.default_dialer_summary)),
                RequiredViews.find(root, R.id.blocked_content), RequiredViews.find(root, R.id.progress_indicator),
                RequiredViews.find(root, R.id.blocked_list), RequiredViews.find(root, R.id.toolbar),
                RequiredViews.find(root, R.id.toolbar_title), RequiredViews.find(root, R.id.toolbar_divider),
                RequiredViews.find(root, R.id.add_blocked_number), RequiredViews.find(root, R.id.blocked_summary));
        // This field is set only here, after construction, so it stays null on instances built
        // directly with the constructor.
        binding.txtNoCalls = RequiredViews.find(root, R.id.blocked_empty);
        return binding;
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
