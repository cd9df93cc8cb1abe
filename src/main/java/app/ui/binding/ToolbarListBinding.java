/*
 * Binds the activity_language layout into one object. inflate inflates it with no parent and
 * passes the root to bind, which looks up twelve required children by ID in a fixed order. The
 * first absent child ends the lookups with a NullPointerException naming its resource. When all
 * are found, they go to the constructor together with the root cast to ConstraintLayout.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

import app.phonecalls.dialer.contacts.R;

/**
 * View binding for a screen with a toolbar and a list.
 */
public final class ToolbarListBinding {
    /** Root layout of the screen. */
    public final ConstraintLayout rootLayout;

    /**
     * Found under app_bar.
     */
    public final AppBarLayout appBar;

    /**
     * Found under toolbar.
     */
    public final MaterialToolbar toolbar;

    /**
     * Text view found under subtitle_text.
     */
    public final MaterialTextView subtitleText;

    /**
     * Text view found under title_text.
     */
    public final MaterialTextView titleText;

    /**
     * Image button found under back_button.
     */
    public final AppCompatImageButton backButton;

    /**
     * Found under progress_indicator.
     */
    public final CircularProgressIndicator progressIndicator;

    /**
     * Text view found under back_label.
     */
    public final MaterialTextView emptyLabel;

    /**
     * Text view found under done_button.
     */
    public final MaterialTextView footerLabel;

    /**
     * Divider found under toolbar_divider.
     */
    public final MaterialDivider divider;

    /**
     * Card found under ad_card.
     */
    public final MaterialCardView summaryCard;

    /**
     * List found under language_list.
     */
    public final RecyclerView listView;

    /**
     * Frame found under ad_container.
     */
    public final FrameLayout contentFrame;

    /**
     * Parameters follow the lookup order, not the field order. Four of them are MaterialTextView,
     * so swapping titleText, subtitleText, footerLabel or emptyLabel still compiles but shows text
     * in the wrong place.
     */
    public ToolbarListBinding(
            ConstraintLayout rootLayout,
            FrameLayout contentFrame,
            MaterialCardView summaryCard,
            AppBarLayout appBar,
            AppCompatImageButton backButton,
            MaterialTextView titleText,
            CircularProgressIndicator progressIndicator,
            RecyclerView listView,
            MaterialToolbar toolbar,
            MaterialTextView subtitleText,
            MaterialDivider divider,
            MaterialTextView footerLabel,
            MaterialTextView emptyLabel)
    {
        // Stores each argument as given, without null checks.
        this.rootLayout = rootLayout;
        this.contentFrame = contentFrame;
        this.summaryCard = summaryCard;
        this.appBar = appBar;
        this.backButton = backButton;
        this.titleText = titleText;
        this.progressIndicator = progressIndicator;
        this.listView = listView;
        this.toolbar = toolbar;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.footerLabel = footerLabel;
        this.emptyLabel = emptyLabel;
    }

    /**
     * Returns the root stored at construction, for setContentView.
     */
    public ConstraintLayout getRoot()
    {
        return rootLayout;
    }

    /** Inflates activity_language and binds its views; throws if a required view is missing. */
    public static ToolbarListBinding inflate(LayoutInflater inflater)
    {
        // attachToRoot false with a null parent returns the layout's own root, unattached.
        return bind(inflater.inflate(R.layout.activity_language, null, false));
    }

    /** Binds the views of the language screen: the ad slot, the app bar with its titles, the list and the done text. */
    public static ToolbarListBinding bind(View root)
    {
        int id;
        // Every failed lookup breaks from here to the throw, and id still holds the failing ID;
        // for example, a missing toolbar leaves R.id.toolbar in id, and the message names it.
        missingId:
        {
            id = R.id.ad_container;
            FrameLayout contentFrame = ViewBindings.findChildViewById(root, id);
            if (contentFrame == null)
                break missingId;
            id = R.id.ad_card;
            MaterialCardView summaryCard = ViewBindings.findChildViewById(root, id);
            if (summaryCard == null)
                break missingId;
            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(root, id);
            if (appBar == null)
                break missingId;
            id = R.id.back_button;
            AppCompatImageButton backButton = ViewBindings.findChildViewById(root, id);
            if (backButton == null)
                break missingId;
            id = R.id.title_text;
            MaterialTextView titleText = ViewBindings.findChildViewById(root, id);
            if (titleText == null)
                break missingId;
            id = R.id.progress_indicator;
            CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(root, id);
            if (progressIndicator == null)
                break missingId;
            id = R.id.language_list;
            RecyclerView listView = ViewBindings.findChildViewById(root, id);
            if (listView == null)
                break missingId;
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(root, id);
            if (toolbar == null)
                break missingId;
            id = R.id.subtitle_text;
            MaterialTextView subtitleText = ViewBindings.findChildViewById(root, id);
            if (subtitleText == null)
                break missingId;
            id = R.id.toolbar_divider;
            MaterialDivider divider = ViewBindings.findChildViewById(root, id);
            if (divider == null)
                break missingId;
            // done_button is bound as a MaterialTextView; the generic lookup casts on assignment,
            // so a view of another type throws ClassCastException here.
            id = R.id.done_button;
            MaterialTextView footerLabel = ViewBindings.findChildViewById(root, id);
            if (footerLabel == null)
                break missingId;
            id = R.id.back_label;
            MaterialTextView emptyLabel = ViewBindings.findChildViewById(root, id);
            if (emptyLabel == null)
                break missingId;
            // The root cast assumes a ConstraintLayout root.
            return new ToolbarListBinding((ConstraintLayout) root, contentFrame, summaryCard, appBar, backButton, titleText, progressIndicator, listView, toolbar, subtitleText, divider, footerLabel, emptyLabel);
        }
        // Reached only through a break from the block above.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
