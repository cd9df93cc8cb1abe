/*
 * Binds the activity_set_default layout. inflate inflates it detached and passes the root to bind,
 * which looks up ten required children by ID in a fixed order. A missing child ends the lookups at
 * once with a NullPointerException naming its resource. Otherwise the views go to the constructor,
 * with the set_default_message text wrapped in a new ViewBinder instead of being stored as a field
 * of its own.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ui.appbar.ViewBinder;

import androidx.viewbinding.ViewBindings;

import app.phonecalls.dialer.contacts.R;

/**
 * View binding for a screen with a card, a button and an included binding.
 */
public final class ItemCardBinding {
    /** Root layout of the screen. */
    public final ConstraintLayout rootLayout;

    /**
     * Frame found under ad_container.
     */
    public final FrameLayout containerFrame;

    /**
     * Card found under ad_card.
     */
    public final MaterialCardView card;

    /**
     * Frame found under role_preview.
     */
    public final FrameLayout overlayFrame;

    /**
     * Image view found under close_button.
     */
    public final AppCompatImageView icon;

    /**
     * Text view found under close_label.
     */
    public final MaterialTextView firstText;

    /**
     * Image view found under role_image.
     */
    public final AppCompatImageView secondaryIcon;

    /**
     * Text view found under role_hint.
     */
    public final MaterialTextView secondText;

    /**
     * Text view found under skip_text.
     */
    public final MaterialTextView thirdText;

    /**
     * Button found under set_default_button.
     */
    public final MaterialButton actionButton;

    /** Binding of an included layout. */
    public final ViewBinder actionPanel;

    /**
     * Parameter order is not field order: actionButton comes fourth and actionPanel eighth,
     * between secondaryIcon and firstText. Several parameters share a type, so a swap still
     * compiles but binds the wrong views.
     */
    public ItemCardBinding(
            ConstraintLayout rootLayout,
            FrameLayout containerFrame,
            MaterialCardView card,
            MaterialButton actionButton,
            FrameLayout overlayFrame,
            AppCompatImageView icon,
            AppCompatImageView secondaryIcon,
            ViewBinder actionPanel,
            MaterialTextView firstText,
            MaterialTextView secondText,
            MaterialTextView thirdText)
    {
        // Stores each argument without null checks.
        this.rootLayout = rootLayout;
        this.containerFrame = containerFrame;
        this.card = card;
        this.actionButton = actionButton;
        this.overlayFrame = overlayFrame;
        this.icon = icon;
        this.secondaryIcon = secondaryIcon;
        this.actionPanel = actionPanel;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    /**
     * Returns the stored root, the view to pass to setContentView or to add to a parent.
     */
    public ConstraintLayout getRoot()
    {
        return rootLayout;
    }

    /** Inflates activity_set_default and binds its views; throws if a required view is missing. */
    public static ItemCardBinding inflate(LayoutInflater inflater)
    {
        // A null parent with attachToRoot false returns the root unattached, ready for bind.
        return bind(inflater.inflate(R.layout.activity_set_default, null, false));
    }

    /** Binds the views of the set-default screen; the included panel holds the message text. */
    public static ItemCardBinding bind(View root)
    {
        int id;
        // Each lookup sets id first, so a break leaves the missing view's ID for the error below.
        // When several views are missing, the first one in this order is the one reported.
        missingId:
        {
            id = R.id.ad_container;
            FrameLayout containerFrame = ViewBindings.findChildViewById(root, id);
            if (containerFrame == null)
                break missingId;
            id = R.id.ad_card;
            MaterialCardView card = ViewBindings.findChildViewById(root, id);
            if (card == null)
                break missingId;
            id = R.id.set_default_button;
            MaterialButton actionButton = ViewBindings.findChildViewById(root, id);
            if (actionButton == null)
                break missingId;
            id = R.id.role_preview;
            FrameLayout overlayFrame = ViewBindings.findChildViewById(root, id);
            if (overlayFrame == null)
                break missingId;
            // close_button is bound as an AppCompatImageView, not as a button type.
            id = R.id.close_button;
            AppCompatImageView icon = ViewBindings.findChildViewById(root, id);
            if (icon == null)
                break missingId;
            id = R.id.role_image;
            AppCompatImageView secondaryIcon = ViewBindings.findChildViewById(root, id);
            if (secondaryIcon == null)
                break missingId;
            // The message view is looked up like the others but is kept only through the
            // ViewBinder built in the return.
            id = R.id.set_default_message;
            MaterialTextView message = ViewBindings.findChildViewById(root, id);
            if (message == null)
                break missingId;
            id = R.id.close_label;
            MaterialTextView firstText = ViewBindings.findChildViewById(root, id);
            if (firstText == null)
                break missingId;
            id = R.id.role_hint;
            MaterialTextView secondText = ViewBindings.findChildViewById(root, id);
            if (secondText == null)
                break missingId;
            id = R.id.skip_text;
            MaterialTextView thirdText = ViewBindings.findChildViewById(root, id);
            if (thirdText == null)
                break missingId;
            // Casts root to ConstraintLayout; a layout with another root type fails here with
            // ClassCastException.
            return new ItemCardBinding((ConstraintLayout) root, containerFrame, card, actionButton, overlayFrame, icon, secondaryIcon, new ViewBinder(message), firstText, secondText, thirdText);
        }
        // Runs only after a break. getResourceName turns the numeric ID into a readable name; for
        // a missing skip_text, the name ends in id/skip_text.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
