/*
 * Holds the views of a screen whose root is a CoordinatorLayout; all views are passed in by the
 * caller, with no inflate or bind step here. Some constructor parameter names differ from the
 * fields they fill: includedBinding is stored as treeHeader, subtitleText as subTitleText and
 * nameText as titleInput. rootLayout is private and read only through getRoot.
 */
package app.ui.binding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.phonecalls.dialer.contacts.views.autofit.AutofitTextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import ui.appbar.ViewBinder;

public final class ToolbarScreenBinding {
    public final AppBarLayout appBar;
    public final MaterialToolbar toolbar;
    public final AutofitTextView titleText;
    public final MaterialTextView subTitleText;
    public final MaterialTextView statusText;
    public final MaterialTextView summaryText;
    public final MaterialDivider divider;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final MaterialTextView titleInput;
    public final RecyclerView recyclerView;
    public final CircularProgressIndicator progressIndicator;
    public final FrameLayout container;
    public final ViewBinder treeHeader;
    public final ConstraintLayout topPanel;
    public final ConstraintLayout bottomPanel;
    private final CoordinatorLayout rootLayout;

    /**
     * The four MaterialTextView parameters, the two MaterialButtons and the two ConstraintLayout
     * panels are each interchangeable to the compiler, so the caller's order alone decides which
     * view goes to which field.
     */
    public ToolbarScreenBinding(CoordinatorLayout rootLayout, AppBarLayout appBar, MaterialButton primaryButton, MaterialButton secondaryButton, FrameLayout container, ViewBinder includedBinding, ConstraintLayout topPanel, ConstraintLayout bottomPanel, CircularProgressIndicator progressIndicator, RecyclerView recyclerView, MaterialToolbar toolbar, MaterialDivider divider, MaterialTextView subtitleText, MaterialTextView statusText, AutofitTextView titleText, MaterialTextView summaryText, MaterialTextView nameText) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.container = container;
        this.treeHeader = includedBinding;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
        this.progressIndicator = progressIndicator;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.divider = divider;
        this.subTitleText = subtitleText;
        this.statusText = statusText;
        this.titleText = titleText;
        this.summaryText = summaryText;
        // The last parameter, nameText, goes to titleInput. titleText instead holds the
        // AutofitTextView.
        this.titleInput = nameText;
    }

    public CoordinatorLayout getRoot() {
        return rootLayout;
    }
}
