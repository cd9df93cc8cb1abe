package app.ui.binding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding for a screen with a toolbar and a list.
 */
public final class ToolbarListBinding {
    /** Root layout of the screen. */
    public final ConstraintLayout rootLayout;

    public final AppBarLayout appBar;

    public final MaterialToolbar toolbar;

    /**
     * subtitleText and titleText are declared in the opposite order from the constructor, where
     * titleText comes sixth and subtitleText tenth.
     */
    public final MaterialTextView subtitleText;

    public final MaterialTextView titleText;

    public final AppCompatImageButton backButton;

    public final CircularProgressIndicator progressIndicator;

    public final MaterialTextView emptyLabel;

    public final MaterialTextView footerLabel;

    public final MaterialDivider divider;

    public final MaterialCardView summaryCard;

    public final RecyclerView listView;

    public final FrameLayout contentFrame;

    /**
     * The argument order differs from the field order. titleText, subtitleText, footerLabel and
     * emptyLabel are all MaterialTextView, so a misplaced one compiles and binds the wrong view.
     * Match each argument to its position in this list.
     */
    public ToolbarListBinding(
            ConstraintLayout rootLayout,
            FrameLayout contentFrame,
            MaterialCardView summaryCard,
            AppBarLayout appBar,
            AppCompatImageButton backButton,
            MaterialTextView titleText,
            CircularProgressIndicator progressIndicator,
            RecyclerView listView,
            MaterialToolbar toolbar,
            MaterialTextView subtitleText,
            MaterialDivider divider,
            MaterialTextView footerLabel,
            MaterialTextView emptyLabel)
    {
        this.rootLayout = rootLayout;
        this.contentFrame = contentFrame;
        this.summaryCard = summaryCard;
        this.appBar = appBar;
        this.backButton = backButton;
        this.titleText = titleText;
        this.progressIndicator = progressIndicator;
        this.listView = listView;
        this.toolbar = toolbar;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.footerLabel = footerLabel;
        this.emptyLabel = emptyLabel;
    }

}
