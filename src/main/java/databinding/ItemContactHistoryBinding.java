/*
 * Binds one reminder row. inflate uses the parent for layout params, attaches by hand when asked,
 * and hands the root to bind. bind's constructor casts the root to LinearLayout and resolves five
 * child views through find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import app.phonecalls.dialer.contacts.R;

import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of one reminder row (item_contact_history): type icon, number, time, date and the
 * delete button. Every view is required; a missing one throws naming its id.
 */
public final class ItemContactHistoryBinding {
    public final LinearLayout root;
    public final AppCompatImageView typeIcon;
    public final MaterialTextView messageText;
    public final MaterialTextView timeText;
    public final MaterialTextView dateText;
    public final AppCompatImageView actionButton;

    private ItemContactHistoryBinding(View rootView) {
        this.root = (LinearLayout) rootView;
        this.typeIcon = find(rootView, R.id.type_icon);
        this.messageText = find(rootView, R.id.message_text);
        this.timeText = find(rootView, R.id.time_text);
        this.dateText = find(rootView, R.id.date_text);
        this.actionButton = find(rootView, R.id.action_button);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ItemContactHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Rows that a RecyclerView manages need attachToParent false, because the RecyclerView
        // adds them itself. A view that addView had already given a parent could not be added
        // again.
        View rootView = inflater.inflate(R.layout.item_contact_history, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public static ItemContactHistoryBinding bind(View rootView) {
        return new ItemContactHistoryBinding(rootView);
    }

    private static <T extends View> T find(View rootView, int id) {
        // Only descendants of rootView are searched. A null result becomes a NullPointerException
        // whose message includes the resource name of the id.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
