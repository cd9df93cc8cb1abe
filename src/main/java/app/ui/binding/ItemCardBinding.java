package app.ui.binding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ui.appbar.ViewBinder;

/**
 * View binding for a screen with a card, a button and an included binding.
 */
public final class ItemCardBinding {
    /** Root layout of the screen. */
    public final ConstraintLayout rootLayout;

    public final FrameLayout containerFrame;

    public final MaterialCardView card;

    public final FrameLayout overlayFrame;

    public final AppCompatImageView icon;

    public final MaterialTextView firstText;

    public final AppCompatImageView secondaryIcon;

    public final MaterialTextView secondText;

    public final MaterialTextView thirdText;

    /**
     * actionButton is the fourth argument, ahead of overlayFrame, even though it is declared near
     * the end.
     */
    public final MaterialButton actionButton;

    /** Binding of an included layout. */
    public final ViewBinder actionPanel;

    /**
     * containerFrame and overlayFrame are both FrameLayout, and icon and secondaryIcon are both
     * AppCompatImageView. The three texts are taken first, second, third at the end of the list.
     * Argument order differs from field order.
     */
    public ItemCardBinding(
            ConstraintLayout rootLayout,
            FrameLayout containerFrame,
            MaterialCardView card,
            MaterialButton actionButton,
            FrameLayout overlayFrame,
            AppCompatImageView icon,
            AppCompatImageView secondaryIcon,
            ViewBinder actionPanel,
            MaterialTextView firstText,
            MaterialTextView secondText,
            MaterialTextView thirdText)
    {
        this.rootLayout = rootLayout;
        this.containerFrame = containerFrame;
        this.card = card;
        this.actionButton = actionButton;
        this.overlayFrame = overlayFrame;
        this.icon = icon;
        this.secondaryIcon = secondaryIcon;
        this.actionPanel = actionPanel;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

}
