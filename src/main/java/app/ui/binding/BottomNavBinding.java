/*
 * Binds the activity_main layout into one object with a field for each required view. inflate only
 * inflates the layout, detached from any parent, and hands the root to bind; bind can also be used
 * on a view inflated elsewhere. bind looks up thirteen children by ID in a fixed order, and the
 * first one missing ends the lookups with a NullPointerException naming it. Otherwise every view
 * goes to the constructor, so no field of a binding built by bind is null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import app.phonecalls.dialer.contacts.R;
import app.phonecalls.dialer.contacts.views.autofit.AutofitTextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding for a screen with a bottom navigation view.
 */
public final class BottomNavBinding {
    /** Root layout of the screen. */
    public final ConstraintLayout rootLayout;

    /**
     * Card found under ad_card.
     */
    public final MaterialCardView cardView;

    /**
     * Frame found under content_view.
     */
    public final FrameLayout contentFrame;

    /**
     * Text view found under set_default_button.
     */
    public final MaterialTextView titleText;

    /**
     * Found under bottom_navigation.
     */
    public final BottomNavigationView bottomNav;

    /**
     * Image button found under close_default_dialer_button.
     */
    public final AppCompatImageButton leftButton;

    /**
     * Image button found under close_permission_button.
     */
    public final AppCompatImageButton rightButton;

    /**
     * Text view found under allow_permission_button.
     */
    public final MaterialTextView label;

    /**
     * Divider found under nav_divider.
     */
    public final MaterialDivider divider;

    /**
     * Frame found under ad_container.
     */
    public final FrameLayout footerFrame;

    /**
     * Found under default_dialer_title.
     */
    public final AutofitTextView leftText;

    /**
     * Found under permission_title.
     */
    public final AutofitTextView rightText;

    /**
     * Layout found under default_dialer_banner.
     */
    public final ConstraintLayout leftLayout;

    /**
     * Layout found under permission_banner.
     */
    public final ConstraintLayout rightLayout;

    /**
     * Parameter order differs from field order: contentFrame comes before cardView, and leftLayout
     * and rightLayout come before leftText and rightText. Several neighbours share a type, so a
     * swapped pair still compiles but binds the wrong views.
     */
    public BottomNavBinding(
            ConstraintLayout rootLayout,
            FrameLayout contentFrame,
            MaterialCardView cardView,
            BottomNavigationView bottomNav,
            MaterialTextView titleText,
            AppCompatImageButton leftButton,
            AppCompatImageButton rightButton,
            MaterialTextView label,
            MaterialDivider divider,
            FrameLayout footerFrame,
            ConstraintLayout leftLayout,
            ConstraintLayout rightLayout,
            AutofitTextView leftText,
            AutofitTextView rightText)
    {
        this.rootLayout = rootLayout;
        this.contentFrame = contentFrame;
        this.cardView = cardView;
        this.bottomNav = bottomNav;
        this.titleText = titleText;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.label = label;
        this.divider = divider;
        this.footerFrame = footerFrame;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    /** The root view, for setContentView. */
    public ConstraintLayout getRoot()
    {
        return rootLayout;
    }

    /** Inflates activity_main and binds its views; throws if a required view is missing. */
    public static BottomNavBinding inflate(LayoutInflater inflater)
    {
        // A null parent with attachToRoot false returns the layout's own root, unattached, which
        // is what bind expects to receive.
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    /**
     * Binds the views of activity_main: left is the default-dialer banner, right the permission
     * banner, titleText and label their action texts, cardView and footerFrame the ad slot.
     */
    public static BottomNavBinding bind(View root)
    {
        // Holds the ID of the lookup in progress, so the throw after the block can report which
        // view was absent.
        int id;
        // Any break jumps past the return to the throw. The lookup order decides which view is
        // reported when several are missing; for example, if both ad_card and nav_divider are
        // absent, only ad_card is named.
        missingId:
        {
            id = R.id.content_view;
            FrameLayout contentFrame = ViewBindings.findChildViewById(root, id);
            if (contentFrame == null)
                break missingId;
            id = R.id.ad_card;
            MaterialCardView cardView = ViewBindings.findChildViewById(root, id);
            if (cardView == null)
                break missingId;
            id = R.id.bottom_navigation;
            BottomNavigationView bottomNav = ViewBindings.findChildViewById(root, id);
            if (bottomNav == null)
                break missingId;
            // set_default_button is bound as a MaterialTextView; the generic lookup casts on
            // assignment, so a view of another type throws ClassCastException here.
            id = R.id.set_default_button;
            MaterialTextView titleText = ViewBindings.findChildViewById(root, id);
            if (titleText == null)
                break missingId;
            id = R.id.close_default_dialer_button;
            AppCompatImageButton leftButton = ViewBindings.findChildViewById(root, id);
            if (leftButton == null)
                break missingId;
            id = R.id.close_permission_button;
            AppCompatImageButton rightButton = ViewBindings.findChildViewById(root, id);
            if (rightButton == null)
                break missingId;
            id = R.id.allow_permission_button;
            MaterialTextView label = ViewBindings.findChildViewById(root, id);
            if (label == null)
                break missingId;
            id = R.id.nav_divider;
            MaterialDivider divider = ViewBindings.findChildViewById(root, id);
            if (divider == null)
                break missingId;
            id = R.id.ad_container;
            FrameLayout footerFrame = ViewBindings.findChildViewById(root, id);
            if (footerFrame == null)
                break missingId;
            id = R.id.default_dialer_banner;
            ConstraintLayout leftLayout = ViewBindings.findChildViewById(root, id);
            if (leftLayout == null)
                break missingId;
            id = R.id.permission_banner;
            ConstraintLayout rightLayout = ViewBindings.findChildViewById(root, id);
            if (rightLayout == null)
                break missingId;
            id = R.id.default_dialer_title;
            AutofitTextView leftText = ViewBindings.findChildViewById(root, id);
            if (leftText == null)
                break missingId;
            id = R.id.permission_title;
            AutofitTextView rightText = ViewBindings.findChildViewById(root, id);
            if (rightText == null)
                break missingId;
            // Casting root assumes the bound view is a ConstraintLayout; a different root type
            // fails here with ClassCastException rather than with the missing-view error.
            return new BottomNavBinding((ConstraintLayout) root, contentFrame, cardView, bottomNav,
                    titleText, leftButton, rightButton, label, divider, footerFrame, leftLayout,
                    rightLayout, leftText, rightText);
        }
        // Reached only by a break; getResourceName gives the full resource name of the missing ID
        // for the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
