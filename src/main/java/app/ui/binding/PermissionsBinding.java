/*
 * Holds the permission screen's views and builds itself from the activity_permissions layout.
 * inflate inflates the layout with no parent and hands its root to bind. bind looks up each
 * required child by id in a fixed order and returns a binding only when every lookup succeeds. Any
 * failed lookup breaks out of the labelled block to one shared error path, where the id being
 * looked up names the missing view in the exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import app.phonecalls.dialer.contacts.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding for the permission screen: the two steps (phone permission, overlay), their step
 * indicators, the allow button, the skip and privacy texts and the ad slot.
 */
public final class PermissionsBinding {
    /** Root layout of the screen. */
    public final ConstraintLayout rootLayout;

    /**
     * Found by bind under R.id.ad_container, as the card below is found under R.id.ad_card.
     */
    public final FrameLayout layout;

    public final MaterialCardView card;

    /** The phone-permission step. */
    public final Group group;

    /**
     * Found under R.id.phone_step_image; the step indicators below come from step_one_indicator
     * and step_two_indicator.
     */
    public final AppCompatImageView image3;

    /** The overlay step. */
    public final Group group1;

    public final ConstraintLayout layout1;

    /** Step indicators: first and second step. */
    public final AppCompatImageView image1;

    public final AppCompatImageView image2;

    public final MaterialButton button;

    /** Skip. */
    public final MaterialTextView textView;

    /** Privacy policy. */
    public final MaterialTextView textView2;

    /**
     * Stores the views as given and checks none of them, so only bind guarantees they are
     * non-null. A direct caller must keep this parameter order, since several parameters share a
     * type.
     */
    public PermissionsBinding(
            ConstraintLayout rootLayout,
            FrameLayout layout,
            MaterialCardView card,
            Group group,
            AppCompatImageView image3,
            Group group1,
            ConstraintLayout layout1,
            AppCompatImageView image1,
            AppCompatImageView image2,
            MaterialButton button,
            MaterialTextView textView,
            MaterialTextView textView2)
    {
        this.rootLayout = rootLayout;
        this.layout = layout;
        this.card = card;
        this.group = group;
        this.image3 = image3;
        this.group1 = group1;
        this.layout1 = layout1;
        this.image1 = image1;
        this.image2 = image2;
        this.button = button;
        this.textView = textView;
        this.textView2 = textView2;
    }

    public ConstraintLayout getRoot()
    {
        return rootLayout;
    }

    /** Inflates activity_permissions and binds its views; throws if a required view is missing. */
    public static PermissionsBinding inflate(LayoutInflater inflater)
    {
        // The null parent with attachToRoot false leaves the returned root detached, so the user
        // of the binding must attach getRoot() itself, for example as the content view.
        return bind(inflater.inflate(R.layout.activity_permissions, null, false));
    }

    public static PermissionsBinding bind(View root)
    {
        // Declared outside the block so that, after a break, it still holds the id whose lookup
        // failed.
        int id;
        missingId:
        {
            // Lookups run in this order, so when several views are missing only the first one,
            // starting from ad_container, is reported.
            id = R.id.ad_container;
            FrameLayout layout = ViewBindings.findChildViewById(root, id);
            if (layout == null)
                break missingId;
            id = R.id.ad_card;
            MaterialCardView card = ViewBindings.findChildViewById(root, id);
            if (card == null)
                break missingId;
            id = R.id.phone_step_group;
            Group group = ViewBindings.findChildViewById(root, id);
            if (group == null)
                break missingId;
            id = R.id.phone_step_image;
            AppCompatImageView image3 = ViewBindings.findChildViewById(root, id);
            if (image3 == null)
                break missingId;
            id = R.id.overlay_step_group;
            Group group1 = ViewBindings.findChildViewById(root, id);
            if (group1 == null)
                break missingId;
            id = R.id.overlay_step_layout;
            ConstraintLayout layout1 = ViewBindings.findChildViewById(root, id);
            if (layout1 == null)
                break missingId;
            id = R.id.step_one_indicator;
            AppCompatImageView image1 = ViewBindings.findChildViewById(root, id);
            if (image1 == null)
                break missingId;
            id = R.id.step_two_indicator;
            AppCompatImageView image2 = ViewBindings.findChildViewById(root, id);
            if (image2 == null)
                break missingId;
            id = R.id.allow_button;
            MaterialButton button = ViewBindings.findChildViewById(root, id);
            if (button == null)
                break missingId;
            id = R.id.skip_text;
            MaterialTextView textView = ViewBindings.findChildViewById(root, id);
            if (textView == null)
                break missingId;
            id = R.id.privacy_text;
            MaterialTextView textView2 = ViewBindings.findChildViewById(root, id);
            if (textView2 == null)
                break missingId;
            // root is cast unchecked, so a layout whose root is not a ConstraintLayout fails here
            // with a ClassCastException instead of the missing-view message.
            return new PermissionsBinding((ConstraintLayout) root, layout, card, group, image3, group1,
                    layout1, image1, image2, button, textView, textView2);
        }
        // getResourceName gives the full package:type/entry form, so a missing ad_card is reported
        // with a name ending in id/ad_card.
        String missingId = root.getResources().getResourceName(id);
        // Same exception type and message as RequiredViews.find, so a missing view reads alike
        // from either path.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
