/*
 * Holds the views of the quick responses screen, so callers reach them through fields instead of
 * repeated id lookups. The inflate overloads build activity_quick_response and pass its root to
 * bind, which runs the private constructor. The constructor casts the root and finds each child by
 * id through RequiredViews.find, so every field is set before any caller gets the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.phonecalls.dialer.contacts.R;
import app.ui.binding.RequiredViews;

import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

/**
 * The quick responses screen (layout activity_quick_response).
 */
public final class QuickResponseBinding {
    public final CoordinatorLayout root;
    public final AppBarLayout appBar;
    public final MaterialToolbar toolbar;
    public final AppCompatImageButton subtitle;
    public final MaterialTextView title;
    public final MaterialDivider divider;
    public final MaterialButton button;
    public final MaterialButton button1;
    public final RecyclerView recycler;
    public final FrameLayout layout;
    public final MaterialCardView card;

    private QuickResponseBinding(View root) {
        // The cast throws ClassCastException when the view is not a CoordinatorLayout, so bind
        // must receive this layout's own root and not a child or a wrapper.
        this.root = (CoordinatorLayout) root;
        this.appBar = RequiredViews.find(root, R.id.app_bar);
        this.toolbar = RequiredViews.find(root, R.id.toolbar);
        // subtitle holds the view whose id is quick_response_back, and button and button1 below
        // hold quick_response_done and quick_response_add.
        this.subtitle = RequiredViews.find(root, R.id.quick_response_back);
        this.title = RequiredViews.find(root, R.id.toolbar_title);
        this.divider = RequiredViews.find(root, R.id.toolbar_divider);
        this.button = RequiredViews.find(root, R.id.quick_response_done);
        this.button1 = RequiredViews.find(root, R.id.quick_response_add);
        this.recycler = RequiredViews.find(root, R.id.quick_response_list);
        this.layout = RequiredViews.find(root, R.id.ad_container);
        this.card = RequiredViews.find(root, R.id.ad_card);
    }

    public CoordinatorLayout getRoot() {
        return root;
    }

    public static QuickResponseBinding inflate(LayoutInflater inflater) {
        // Passes a null parent with attachToParent false, so the root gets no layout params from a
        // parent and is added nowhere; the caller places it, for example with setContentView.
        return inflate(inflater, null, false);
    }

    public static QuickResponseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false still lets LayoutInflater build layout
        // params from parent, while the add is done separately below; attachToParent true with a
        // null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_quick_response, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static QuickResponseBinding bind(View root) {
        // bind also serves a root inflated elsewhere, as long as it comes from
        // activity_quick_response.
        return new QuickResponseBinding(root);
    }
}
