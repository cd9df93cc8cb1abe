/*
 * Inflates the activity_dialer layout and keeps its required views as final fields, so callers
 * reach each one without repeated lookups. The static inflate method looks up five children by ID
 * in a fixed order, stops at the first one that is absent, and throws with that ID's resource
 * name. Only when all five are found does it build the binding. The view under action_panel is not
 * stored directly; it goes through ViewBinder.bind, and actionPanel holds that result.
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

import ui.appbar.ViewBinder;

/**
 * View binding holding a root layout, a button, a frame, an included binding and a group.
 */
public final class ActionPanelBinding {
    /** Root layout of the screen. */
    public final ConstraintLayout rootLayout;

    /**
     * Button found under set_default_action.
     */
    public final MaterialButton actionButton;

    /**
     * Frame found under panel_frame.
     */
    public final FrameLayout contentFrame;

    /** Binding of an included layout. */
    public final ViewBinder actionPanel;

    /**
     * ConstraintLayout Group found under set_default_group; a Group draws nothing itself and only
     * sets the visibility of the views it references.
     */
    public final Group group;

    /** The logo shown while the call is being placed. */
    public final AppCompatImageView appLogo;

    /**
     * Stores each argument as given, with no null checks; inflate only calls it with views that
     * were all found.
     */
    public ActionPanelBinding(
            ConstraintLayout rootLayout,
            MaterialButton actionButton,
            FrameLayout contentFrame,
            ViewBinder actionPanel,
            Group group,
            AppCompatImageView appLogo)
    {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.contentFrame = contentFrame;
        this.actionPanel = actionPanel;
        this.group = group;
        this.appLogo = appLogo;
    }

    /** The root view, for setContentView. */
    public ConstraintLayout getRoot()
    {
        return rootLayout;
    }

    /** Inflates activity_dialer and binds its views; throws if a required view is missing. */
    public static ActionPanelBinding inflate(LayoutInflater inflater)
    {
        // Inflated with a null parent and attachToRoot false, so the root comes back unattached
        // and its XML layout params are not applied until a caller adds it to a container.
        View root = inflater.inflate(R.layout.activity_dialer, null, false);
        // id is set before every lookup, so after a break it holds the ID of the view that was
        // missing.
        int id;
        // Each failed lookup breaks out of this labelled block to the throw below; only a complete
        // set of views reaches the return.
        missingId:
        {
            id = R.id.set_default_action;
            MaterialButton actionButton = ViewBindings.findChildViewById(root, id);
            if (actionButton == null)
                break missingId;
            id = R.id.panel_frame;
            FrameLayout contentFrame = ViewBindings.findChildViewById(root, id);
            if (contentFrame == null)
                break missingId;
            id = R.id.action_panel;
            View actionPanel = ViewBindings.findChildViewById(root, id);
            if (actionPanel == null)
                break missingId;
            id = R.id.set_default_group;
            Group group = ViewBindings.findChildViewById(root, id);
            if (group == null)
                break missingId;
            id = R.id.app_logo;
            AppCompatImageView appLogo = ViewBindings.findChildViewById(root, id);
            if (appLogo == null)
                break missingId;
            // The cast assumes the layout's root is a ConstraintLayout; any other root type fails
            // here with ClassCastException rather than with the missing-view message.
            return new ActionPanelBinding((ConstraintLayout) root, actionButton, contentFrame,
                    ViewBinder.bind(actionPanel), group, appLogo);
        }
        // Reached only by a break. getResourceName turns the numeric ID into its full resource
        // name for the message; for example, a missing app_logo is reported by that entry name.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
