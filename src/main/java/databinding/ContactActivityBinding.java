/*
 * Binds the contacts list layout used by the picker. inflate builds it with no parent, and the
 * constructor casts the root to CoordinatorLayout and resolves thirteen child views through find,
 * throwing on the first missing one. There is no bind or getRoot here, so rootLayout is the only
 * way to reach the inflated tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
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
 * The contact picker (fragment_contact, the contacts tab's layout): contentLayout holds the list and its side bar,
 * emptyLayout the permission prompt with its button.
 */
public final class ContactActivityBinding {
    public final CoordinatorLayout rootLayout;
    public final AppBarLayout appBarLayout;
    public final MaterialToolbar toolbar;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final MaterialDivider divider;
    public final EditText searchInput;
    public final AppCompatImageView clearSearch;
    public final ConstraintLayout contentLayout;
    public final RecyclerView recyclerView;
    public final SideBarView sideBar;
    public final CircularProgressIndicator progressIndicator;
    public final ConstraintLayout emptyLayout;
    public final MaterialButton button;

    /**
     * Several field names differ from their ids: titleText is titleView, contentLayout is layout2,
     * sideBar is filterView, progressIndicator is indicator, emptyLayout is layout1 and button is
     * actionButton.
     */
    private ContactActivityBinding(View root) {
        this.rootLayout = (CoordinatorLayout) root;
        this.appBarLayout = find(root, R.id.appBar);
        this.toolbar = find(root, R.id.toolbar);
        this.titleText = find(root, R.id.titleView);
        this.subtitleText = find(root, R.id.subtitleText);
        this.divider = find(root, R.id.divider);
        this.searchInput = find(root, R.id.searchInput);
        this.clearSearch = find(root, R.id.clearSearch);
        this.contentLayout = find(root, R.id.layout2);
        this.recyclerView = find(root, R.id.recyclerView);
        this.sideBar = find(root, R.id.filterView);
        this.progressIndicator = find(root, R.id.indicator);
        this.emptyLayout = find(root, R.id.layout1);
        this.button = find(root, R.id.actionButton);
    }

    private static <T extends View> T find(View root, int id) {
        // Searches only the descendants of the root. A null result becomes a NullPointerException
        // carrying the resource name of the id.
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    public static ContactActivityBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout params are not resolved against any
        // container.
        return new ContactActivityBinding(inflater.inflate(R.layout.fragment_contact, null, false));
    }
}
