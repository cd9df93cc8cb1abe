/*
 * Holds the views of one screen as public final fields and has no inflate or bind method of its
 * own. The only way in is the constructor, which takes fifty-nine views and stores each one in the
 * field of the same name. Nothing here looks views up or checks them for null, so each field is
 * exactly what its caller passed in.
 */
package app.ui.binding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import app.phonecalls.dialer.contacts.views.autofit.AutofitTextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding holding the views of one screen layout.
 */
public final class ContactScreenBinding2 {
    /** Root layout of the screen. */
    public final ConstraintLayout rootLayout;

    /**
     * Passed second to the constructor, directly before footerCard, although footerCard is
     * declared last in this group.
     */
    public final MaterialCardView headerCard;

    /**
     * Set once by the constructor, like every field here, and cannot be replaced later.
     */
    public final AppBarLayout appBar;

    public final FrameLayout contentFrame;

    public final FrameLayout overlayFrame;

    public final AppCompatImageButton backButton;

    public final MaterialButton primaryButton;

    public final AppCompatImageView leadingIcon;

    public final MaterialTextView titleText;

    public final MaterialDivider topDivider;

    public final MaterialDivider bottomDivider;

    /**
     * One of three ConstraintLayout Group helpers. A Group draws nothing itself and sets the
     * visibility of the views it references, so toggling detailsGroup, callGroup or emptyGroup
     * switches a whole set of views at once.
     */
    public final Group detailsGroup;

    public final Group callGroup;

    public final Group emptyGroup;

    public final MaterialCardView footerCard;

    /**
     * Takes views in an order that differs from the declarations: footerCard is third, the two
     * SimpleDraweeView images are sixteenth and seventeenth, and the two AutofitTextView fields
     * sit among the labels. Callers must follow this parameter order. Many neighbouring parameters
     * share a type, so a swapped pair still compiles but binds the wrong views.
     */
    public ContactScreenBinding2(
            ConstraintLayout rootLayout,
            MaterialCardView headerCard,
            MaterialCardView footerCard,
            AppBarLayout appBar,
            FrameLayout contentFrame,
            FrameLayout overlayFrame,
            AppCompatImageButton backButton,
            MaterialButton primaryButton,
            AppCompatImageView leadingIcon,
            MaterialTextView titleText,
            MaterialDivider topDivider,
            MaterialDivider bottomDivider,
            Group detailsGroup,
            Group callGroup,
            Group emptyGroup,
            SimpleDraweeView avatarImage,
            SimpleDraweeView backgroundImage,
            AppCompatImageView actionIcon,
            AppCompatImageView secondaryIcon,
            AppCompatImageView tertiaryIcon,
            MaterialCardView firstOptionCard,
            MaterialCardView secondOptionCard,
            MaterialCardView thirdOptionCard,
            MaterialCardView fourthOptionCard,
            MaterialCardView fifthOptionCard,
            MaterialCardView sixthOptionCard,
            MaterialCardView seventhOptionCard,
            MaterialCardView eighthOptionCard,
            MaterialCardView ninthOptionCard,
            MaterialCardView tenthOptionCard,
            MaterialCardView eleventhOptionCard,
            MaterialCardView twelfthOptionCard,
            MaterialCardView thirteenthOptionCard,
            MaterialCardView fourteenthOptionCard,
            MaterialCardView fifteenthOptionCard,
            RecyclerView firstList,
            RecyclerView secondList,
            RecyclerView thirdList,
            RecyclerView fourthList,
            RecyclerView fifthList,
            RecyclerView sixthList,
            RecyclerView seventhList,
            MaterialTextView firstLabel,
            MaterialTextView secondLabel,
            MaterialTextView thirdLabel,
            MaterialTextView fourthLabel,
            MaterialTextView fifthLabel,
            MaterialTextView sixthLabel,
            AutofitTextView firstAutofitText,
            MaterialTextView seventhLabel,
            MaterialTextView eighthLabel,
            AutofitTextView secondAutofitText,
            MaterialTextView rowTextOne,
            MaterialTextView rowTextTwo,
            MaterialTextView rowTextThree,
            MaterialTextView rowTextFour,
            MaterialTextView rowTextFive,
            MaterialTextView rowTextSix,
            MaterialTextView rowTextSeven)
    {
        // No argument is checked, so a null passed here stays null in the field.
        this.rootLayout = rootLayout;
        this.headerCard = headerCard;
        this.footerCard = footerCard;
        this.appBar = appBar;
        this.contentFrame = contentFrame;
        this.overlayFrame = overlayFrame;
        this.backButton = backButton;
        this.primaryButton = primaryButton;
        this.leadingIcon = leadingIcon;
        this.titleText = titleText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.detailsGroup = detailsGroup;
        this.callGroup = callGroup;
        this.emptyGroup = emptyGroup;
        // avatarImage and backgroundImage are Fresco SimpleDraweeView instances, which load their
        // own image once they are given a URI.
        this.avatarImage = avatarImage;
        this.backgroundImage = backgroundImage;
        this.actionIcon = actionIcon;
        this.secondaryIcon = secondaryIcon;
        this.tertiaryIcon = tertiaryIcon;
        // The fifteen option cards are stored one by one, first to fifteenth, with no array or
        // list holding them together, so code that treats them alike has to name each field.
        this.firstOptionCard = firstOptionCard;
        this.secondOptionCard = secondOptionCard;
        this.thirdOptionCard = thirdOptionCard;
        this.fourthOptionCard = fourthOptionCard;
        this.fifthOptionCard = fifthOptionCard;
        this.sixthOptionCard = sixthOptionCard;
        this.seventhOptionCard = seventhOptionCard;
        this.eighthOptionCard = eighthOptionCard;
        this.ninthOptionCard = ninthOptionCard;
        this.tenthOptionCard = tenthOptionCard;
        this.eleventhOptionCard = eleventhOptionCard;
        this.twelfthOptionCard = twelfthOptionCard;
        this.thirteenthOptionCard = thirteenthOptionCard;
        this.fourteenthOptionCard = fourteenthOptionCard;
        this.fifteenthOptionCard = fifteenthOptionCard;
        // The seven lists are separate RecyclerView fields; each one needs its own adapter and
        // layout manager before it shows anything.
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.fourthList = fourthList;
        this.fifthList = fifthList;
        this.sixthList = sixthList;
        this.seventhList = seventhList;
        // The order here follows the parameter order exactly: labels one to six, then
        // firstAutofitText, then labels seven and eight, then secondAutofitText.
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
        this.firstAutofitText = firstAutofitText;
        this.seventhLabel = seventhLabel;
        this.eighthLabel = eighthLabel;
        this.secondAutofitText = secondAutofitText;
        // rowTextOne to rowTextSeven are the last seven parameters.
        this.rowTextOne = rowTextOne;
        this.rowTextTwo = rowTextTwo;
        this.rowTextThree = rowTextThree;
        this.rowTextFour = rowTextFour;
        this.rowTextFive = rowTextFive;
        this.rowTextSix = rowTextSix;
        this.rowTextSeven = rowTextSeven;
    }

    /**
     * These fields are declared after the constructor. Because they are final, Java still requires
     * the constructor to assign each one exactly once, and it does so above.
     */
    public final AppCompatImageView actionIcon;

    public final AppCompatImageView secondaryIcon;

    public final AppCompatImageView tertiaryIcon;

    /**
     * Fifteen cards with ordinal names; only their position in the constructor's parameters tells
     * them apart.
     */
    public final MaterialCardView firstOptionCard;

    public final MaterialCardView secondOptionCard;

    public final MaterialCardView thirdOptionCard;

    public final MaterialCardView fourthOptionCard;

    public final MaterialCardView fifthOptionCard;

    public final MaterialCardView sixthOptionCard;

    public final MaterialCardView seventhOptionCard;

    public final MaterialCardView eighthOptionCard;

    public final MaterialCardView ninthOptionCard;

    public final MaterialCardView tenthOptionCard;

    public final MaterialCardView eleventhOptionCard;

    public final MaterialCardView twelfthOptionCard;

    public final MaterialCardView thirteenthOptionCard;

    public final MaterialCardView fourteenthOptionCard;

    public final MaterialCardView fifteenthOptionCard;

    /**
     * Lists first to seventh match parameters thirty-six to forty-two.
     */
    public final RecyclerView firstList;

    public final RecyclerView secondList;

    public final RecyclerView thirdList;

    public final RecyclerView fourthList;

    public final RecyclerView fifthList;

    public final RecyclerView sixthList;

    public final RecyclerView seventhList;

    /**
     * Label numbering runs on across the AutofitTextView fields, so seventhLabel is passed after
     * firstAutofitText.
     */
    public final MaterialTextView firstLabel;

    public final MaterialTextView secondLabel;

    public final MaterialTextView thirdLabel;

    public final MaterialTextView fourthLabel;

    public final MaterialTextView fifthLabel;

    public final MaterialTextView sixthLabel;

    public final AutofitTextView firstAutofitText;

    public final MaterialTextView seventhLabel;

    public final MaterialTextView eighthLabel;

    public final AutofitTextView secondAutofitText;

    public final MaterialTextView rowTextOne;

    public final MaterialTextView rowTextTwo;

    public final MaterialTextView rowTextThree;

    public final MaterialTextView rowTextFour;

    public final MaterialTextView rowTextFive;

    public final MaterialTextView rowTextSix;

    public final MaterialTextView rowTextSeven;

    /**
     * Declared last, but passed sixteenth and seventeenth, right after emptyGroup.
     */
    public final SimpleDraweeView avatarImage;

    public final SimpleDraweeView backgroundImage;

}
