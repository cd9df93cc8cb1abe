/*
 * Inflates the contacts tab layout and resolves its views by id through find. find throws at once
 * when a required view is absent, so no field is left null. The root is kept private and read
 * through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.phonecalls.dialer.contacts.R;
import app.phonecalls.dialer.contacts.views.sidebar.SideBarView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * The contacts tab (fragment_contact): layout2 holds the list and its side bar, layout1 the
 * permission prompt. includedBinding is the search field that search mode focuses.
 */
public final class ContactFragmentBinding {
    private final CoordinatorLayout rootLayout;
    public final AppBarLayout appBar;
    public final MaterialToolbar toolbar;
    public final MaterialTextView titleView;
    public final MaterialDivider divider;
    public final EditText searchInput;
    /**
     * includedBinding has no lookup of its own: the constructor sets it to the same object as
     * searchInput.
     */
    public final View includedBinding;
    public final AppCompatImageView backButton;
    public final ConstraintLayout layout1;
    public final MaterialButton actionButton;
    public final ConstraintLayout layout2;
    public final RecyclerView recyclerView;
    public final SideBarView filterView;
    public final CircularProgressIndicator indicator;

    private ContactFragmentBinding(View root) {
        // The layout's root must be a CoordinatorLayout, or this cast throws ClassCastException.
        this.rootLayout = (CoordinatorLayout) root;
        this.appBar = find(root, R.id.appBar);
        this.toolbar = find(root, R.id.toolbar);
        this.titleView = find(root, R.id.titleView);
        this.divider = find(root, R.id.divider);
        this.searchInput = find(root, R.id.searchInput);
        this.includedBinding = searchInput;
        this.backButton = find(root, R.id.backButton);
        this.layout1 = find(root, R.id.layout1);
        this.actionButton = find(root, R.id.actionButton);
        this.layout2 = find(root, R.id.layout2);
        this.recyclerView = find(root, R.id.recyclerView);
        this.filterView = find(root, R.id.filterView);
        this.indicator = find(root, R.id.indicator);
    }

    /**
     * Package-private and static, so other bindings in this package can reuse it. The exception
     * message carries the missing id's resource name as getResourceName returns it.
     */
    static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    public CoordinatorLayout getRoot() {
        return rootLayout;
    }

    public static ContactFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself. When attachToParent is true, the view is
        // added after inflating, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // There is no bind(View) here, so this inflate is the only way to build the binding.
        return new ContactFragmentBinding(root);
    }
}
