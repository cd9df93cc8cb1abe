/*
 * Holds the theme screen's views as public final fields, set once by the constructor; nothing is
 * looked up or checked here. The three theme icons share a type, and so do the three theme cards.
 * The two groups are listed in different orders, so the caller has to match each argument by
 * position with care.
 */
package app.ui.binding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of the theme screen (layout 0x7f0d002f), looked up by ThemeActivity and passed in by
 * position.
 */
public final class ThemeBinding {
    public final ConstraintLayout root;
    public final FrameLayout adContainer;
    public final MaterialCardView adView;
    public final AppBarLayout appBar;
    /**
     * optionButton1 is an image button and optionButton2 a MaterialButton, so swapping the two at
     * the call site fails to compile.
     */
    public final AppCompatImageButton optionButton1;
    public final MaterialButton optionButton2;
    /**
     * Icons run dark, light, system, while the cards below run light, dark, system, so an index
     * shared across the two groups would pair the wrong icon with a card.
     */
    public final AppCompatImageView darkThemeIcon;
    public final AppCompatImageView lightThemeIcon;
    public final AppCompatImageView systemThemeIcon;
    public final MaterialCardView lightThemeCard;
    public final MaterialCardView darkThemeCard;
    public final MaterialCardView systemThemeCard;
    public final MaterialToolbar toolbar;
    public final MaterialTextView headerText;
    public final MaterialDivider divider;
    public final MaterialTextView footerText;

    /**
     * Stores each argument unchanged, in parameter order.
     */
    public ThemeBinding(ConstraintLayout root, FrameLayout adContainer, MaterialCardView adView, AppBarLayout appBar,
            AppCompatImageButton optionButton1, MaterialButton optionButton2, AppCompatImageView darkThemeIcon,
            AppCompatImageView lightThemeIcon, AppCompatImageView systemThemeIcon, MaterialCardView lightThemeCard,
            MaterialCardView darkThemeCard, MaterialCardView systemThemeCard, MaterialToolbar toolbar,
            MaterialTextView headerText, MaterialDivider divider, MaterialTextView footerText) {
        this.root = root;
        this.adContainer = adContainer;
        this.adView = adView;
        this.appBar = appBar;
        this.optionButton1 = optionButton1;
        this.optionButton2 = optionButton2;
        this.darkThemeIcon = darkThemeIcon;
        this.lightThemeIcon = lightThemeIcon;
        this.systemThemeIcon = systemThemeIcon;
        this.lightThemeCard = lightThemeCard;
        this.darkThemeCard = darkThemeCard;
        this.systemThemeCard = systemThemeCard;
        this.toolbar = toolbar;
        this.headerText = headerText;
        this.divider = divider;
        this.footerText = footerText;
    }
}
