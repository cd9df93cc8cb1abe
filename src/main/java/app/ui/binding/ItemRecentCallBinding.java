/*
 * Builds a binding for a recents row from an already inflated view. bind looks up seven child
 * views by id in a fixed order and passes them, with the root cast to ConstraintLayout, to the
 * private constructor, which only stores them.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.phonecalls.dialer.contacts.R;

import com.google.android.material.textview.MaterialTextView;

/**
 * A recents row without swipe (item_recent_call).
 */
public final class ItemRecentCallBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView typeIcon;
    public final AppCompatImageView callIcon;
    public final AppCompatImageView actionButton;
    public final MaterialTextView nameView;
    public final MaterialTextView numberView;
    public final MaterialTextView timeView;

    /**
     * Private, so bind is the only way to get an instance, and every field is non-null.
     */
    private ItemRecentCallBinding(ConstraintLayout root, ConstraintLayout contentLayout, AppCompatImageView typeIcon, AppCompatImageView callIcon, AppCompatImageView actionButton, MaterialTextView nameView, MaterialTextView numberView, MaterialTextView timeView) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.typeIcon = typeIcon;
        this.callIcon = callIcon;
        this.actionButton = actionButton;
        this.nameView = nameView;
        this.numberView = numberView;
        this.timeView = timeView;
    }

    public static ItemRecentCallBinding bind(View view) {
        // id always holds the id being looked up. When a lookup returns null, control falls out of
        // the nested ifs with that id still set; for example, a missing call_icon leaves id as
        // R.id.call_icon for the message below.
        int id = R.id.content_layout;
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
        if (contentLayout != null) {
            id = R.id.type_icon;
            AppCompatImageView typeIcon = ViewBindings.findChildViewById(view, id);
            if (typeIcon != null) {
                id = R.id.call_icon;
                AppCompatImageView callIcon = ViewBindings.findChildViewById(view, id);
                if (callIcon != null) {
                    id = R.id.action_button;
                    AppCompatImageView actionButton = ViewBindings.findChildViewById(view, id);
                    if (actionButton != null) {
                        id = R.id.name_view;
                        MaterialTextView nameView = ViewBindings.findChildViewById(view, id);
                        if (nameView != null) {
                            id = R.id.number_view;
                            MaterialTextView numberView = ViewBindings.findChildViewById(view, id);
                            if (numberView != null) {
                                id = R.id.time_view;
                                MaterialTextView timeView = ViewBindings.findChildViewById(view, id);
                                if (timeView != null) {
                                    // Reached only when all seven lookups succeed. The root itself
                                    // must be a ConstraintLayout, or the cast throws
                                    // ClassCastException.
                                    return new ItemRecentCallBinding((ConstraintLayout) view, contentLayout, typeIcon, callIcon, actionButton, nameView, numberView, timeView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the first missing view is reported, since the lookups stop there.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
