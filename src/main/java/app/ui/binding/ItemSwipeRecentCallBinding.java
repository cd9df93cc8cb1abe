/*
 * Builds a binding for a swipeable recents row from an inflated view. bind finds eight child views
 * by id, stopping at the first missing one, and the private constructor stores them with the root
 * cast to SwipeRevealLayout. The root is stored twice, as root and as swipeLayout, so both fields
 * point to the layout that handles the swipe.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.phonecalls.dialer.contacts.R;
import app.phonecalls.dialer.contacts.views.swipe.SwipeRevealLayout;

import com.google.android.material.textview.MaterialTextView;

/**
 * A recents row with swipe (item_swipe_recent_call): actionLayout lies behind the content and a
 * swipe of the root reveals it.
 */
public final class ItemSwipeRecentCallBinding {
    public final SwipeRevealLayout root;
    public final SwipeRevealLayout swipeLayout;
    public final ConstraintLayout actionLayout;
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView typeIcon;
    public final AppCompatImageView pasteButton;
    public final AppCompatImageView actionButton;
    public final MaterialTextView nameView;
    public final MaterialTextView numberView;
    public final MaterialTextView timeView;

    private ItemSwipeRecentCallBinding(SwipeRevealLayout root, ConstraintLayout actionLayout, ConstraintLayout contentLayout, AppCompatImageView typeIcon, AppCompatImageView pasteButton, AppCompatImageView actionButton, MaterialTextView nameView, MaterialTextView numberView, MaterialTextView timeView) {
        this.root = root;
        this.swipeLayout = root;
        this.actionLayout = actionLayout;
        this.contentLayout = contentLayout;
        this.typeIcon = typeIcon;
        this.pasteButton = pasteButton;
        this.actionButton = actionButton;
        this.nameView = nameView;
        this.numberView = numberView;
        this.timeView = timeView;
    }

    public static ItemSwipeRecentCallBinding bind(View view) {
        // As in the lookups below, id is set before each search, so the final exception names the
        // first id that returned null, for example R.id.paste_button when that button is absent.
        int id = R.id.action_layout;
        // SwipeRevealLayout picks the revealed panel and the sliding one by child position, not by
        // these ids. So a swipe reveals actionLayout only when it is the root's first child, and
        // contentLayout slides only when it is the last.
        ConstraintLayout actionLayout = ViewBindings.findChildViewById(view, id);
        if (actionLayout != null) {
            id = R.id.content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
            if (contentLayout != null) {
                id = R.id.type_icon;
                AppCompatImageView typeIcon = ViewBindings.findChildViewById(view, id);
                if (typeIcon != null) {
                    id = R.id.paste_button;
                    AppCompatImageView pasteButton = ViewBindings.findChildViewById(view, id);
                    if (pasteButton != null) {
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
                                        // The root must be a SwipeRevealLayout; any other type
                                        // makes this cast throw ClassCastException.
                                        return new ItemSwipeRecentCallBinding((SwipeRevealLayout) view, actionLayout, contentLayout, typeIcon, pasteButton, actionButton, nameView, numberView, timeView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the remaining id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
