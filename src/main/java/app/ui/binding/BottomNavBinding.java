package app.ui.binding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.phonecalls.dialer.contacts.views.autofit.AutofitTextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding for a screen with a bottom navigation view.
 */
public final class BottomNavBinding {
    /** Root layout of the screen. */
    public final ConstraintLayout rootLayout;

    public final MaterialCardView cardView;

    public final FrameLayout contentFrame;

    public final MaterialTextView titleText;

    public final BottomNavigationView bottomNav;

    public final AppCompatImageButton leftButton;

    public final AppCompatImageButton rightButton;

    public final MaterialTextView label;

    public final MaterialDivider divider;

    public final FrameLayout footerFrame;

    public final AutofitTextView leftText;

    public final AutofitTextView rightText;

    /**
     * leftLayout and rightLayout have the same type as rootLayout and come eleventh and twelfth,
     * after footerFrame.
     */
    public final ConstraintLayout leftLayout;

    public final ConstraintLayout rightLayout;

    /**
     * Several arguments share a type: three ConstraintLayouts (root, left, right), two
     * FrameLayouts (content, footer), two buttons and two autofit texts. Left always comes before
     * right. A swapped pair still compiles.
     */
    public BottomNavBinding(
            ConstraintLayout rootLayout,
            FrameLayout contentFrame,
            MaterialCardView cardView,
            BottomNavigationView bottomNav,
            MaterialTextView titleText,
            AppCompatImageButton leftButton,
            AppCompatImageButton rightButton,
            MaterialTextView label,
            MaterialDivider divider,
            FrameLayout footerFrame,
            ConstraintLayout leftLayout,
            ConstraintLayout rightLayout,
            AutofitTextView leftText,
            AutofitTextView rightText)
    {
        this.rootLayout = rootLayout;
        this.contentFrame = contentFrame;
        this.cardView = cardView;
        this.bottomNav = bottomNav;
        this.titleText = titleText;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.label = label;
        this.divider = divider;
        this.footerFrame = footerFrame;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.leftText = leftText;
        this.rightText = rightText;
    }

}
