/*
 * Holds the speed dial screen's views as public final fields, each set once by the constructor
 * from the argument in the same position. Nothing is looked up or checked here. The caller finds
 * each view and must keep the parameter order, since twelve parameters in a row share the type
 * AppCompatImageView and a swap compiles without complaint.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of the speed dial screen (layout 0x7f0d002d): the nine digit cells, the three cells that take no number, the bars.
 */
public final class SpeedDialBinding {
    public final ConstraintLayout root;
    /**
     * adContainer and adView come right after root, as they do in the constructor's parameter
     * list.
     */
    public final FrameLayout adContainer;
    public final MaterialCardView adView;
    public final AppBarLayout appBar;
    /**
     * The only AppCompatImageButton of the binding; every other control before the toolbar is an
     * AppCompatImageView.
     */
    public final AppCompatImageButton contextMenuButton;
    /**
     * Twelve AppCompatImageView fields run from here through callHoldButton3, in the same order as
     * the constructor's parameters.
     */
    public final AppCompatImageView callHoldButton;
    public final AppCompatImageView multiActionButton;
    public final AppCompatImageView emailButton;
    public final AppCompatImageView shortcutButton;
    public final AppCompatImageView defaultDialerButton;
    public final AppCompatImageView settingsButton;
    public final AppCompatImageView settingsNavButton;
    public final AppCompatImageView secondaryActionButton;
    public final AppCompatImageView viewButton;
    public final AppCompatImageView dialerButton;
    public final AppCompatImageView callHoldButton2;
    public final AppCompatImageView callHoldButton3;
    public final MaterialToolbar toolbar;
    public final MaterialTextView titleText;
    public final MaterialDivider divider;
    /**
     * A MaterialTextView despite its name, so it holds text rather than an image and cannot stand
     * in for multiActionButton.
     */
    public final MaterialTextView multiActionButton2;

    /**
     * Only stores its arguments; any null is kept as given.
     */
    public SpeedDialBinding(ConstraintLayout root, FrameLayout adContainer, MaterialCardView adView, AppBarLayout appBar, AppCompatImageButton contextMenuButton, AppCompatImageView callHoldButton, AppCompatImageView multiActionButton, AppCompatImageView emailButton, AppCompatImageView shortcutButton, AppCompatImageView defaultDialerButton, AppCompatImageView settingsButton, AppCompatImageView settingsNavButton, AppCompatImageView secondaryActionButton, AppCompatImageView viewButton, AppCompatImageView dialerButton, AppCompatImageView callHoldButton2, AppCompatImageView callHoldButton3, MaterialToolbar toolbar, MaterialTextView titleText, MaterialDivider divider, MaterialTextView multiActionButton2) {
        this.root = root;
        this.adContainer = adContainer;
        this.adView = adView;
        this.appBar = appBar;
        this.contextMenuButton = contextMenuButton;
        this.callHoldButton = callHoldButton;
        this.multiActionButton = multiActionButton;
        this.emailButton = emailButton;
        this.shortcutButton = shortcutButton;
        this.defaultDialerButton = defaultDialerButton;
        this.settingsButton = settingsButton;
        this.settingsNavButton = settingsNavButton;
        this.secondaryActionButton = secondaryActionButton;
        this.viewButton = viewButton;
        this.dialerButton = dialerButton;
        this.callHoldButton2 = callHoldButton2;
        this.callHoldButton3 = callHoldButton3;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.divider = divider;
        this.multiActionButton2 = multiActionButton2;
    }
}
