package app.ui.binding;

import android.widget.Chronometer;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.phonecalls.dialer.contacts.views.autofit.AutofitTextView;
import app.phonecalls.dialer.contacts.views.slider.SlideToActionView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds every view of the in-call layout: image buttons, images, texts, two timers, a slider and
 * constraint groups. Fields are final and set once, so one instance matches one inflated layout.
 */
public final class InCallScreenBinding {
    public final ConstraintLayout rootLayout;
    /**
     * Twenty fields share the AppCompatImageButton type, so only argument position tells them
     * apart.
     */
    public final AppCompatImageButton leftImageButton;
    public final AppCompatImageButton rightImageButton;
    public final AppCompatImageView topImageView;
    public final AppCompatImageButton imageButtonE;
    public final AppCompatImageButton imageButtonF;
    public final AppCompatImageView imageViewG;
    public final AppCompatImageView imageViewH;
    public final AppCompatImageView imageViewI;
    public final AppCompatImageView imageViewJ;
    public final AppCompatImageView imageViewK;
    /**
     * The slider is the only SlideToActionView, so its argument cannot be confused with the
     * others.
     */
    public final SlideToActionView slideToAction;
    public final MaterialTextView labelTextM;
    public final AppCompatImageButton imageButtonN;
    public final AppCompatImageButton imageButtonO;
    public final AppCompatImageButton imageButtonP;
    public final AppCompatImageButton imageButtonQ;
    public final AppCompatImageButton imageButtonR;
    public final AppCompatImageButton imageButtonS;
    public final AppCompatImageButton imageButtonT;
    public final AppCompatImageButton imageButtonU;
    public final AppCompatImageButton imageButtonV;
    public final AppCompatImageButton imageButtonW;
    public final AppCompatImageButton imageButtonX;
    public final AppCompatImageButton imageButtonY;
    public final AppCompatImageButton imageButtonZ;
    public final AppCompatImageButton extraImageButtonA;
    public final AppCompatImageButton extraImageButtonB;
    public final AppCompatImageButton extraImageButtonC;
    /**
     * There are ten ConstraintLayout groups. Setting a group's visibility applies to every view it
     * references, so each group must land in its own position.
     */
    public final Group groupD;
    public final Group groupE;
    public final Group groupF;
    public final Group groupG;
    public final Group groupH;
    public final Group groupI;
    public final Group groupJ;
    public final Group groupK;
    public final Group groupL;
    public final Group groupM;
    public final Group groupN;
    /**
     * A Fresco SimpleDraweeView, rather than an AppCompatImageView like the other images.
     */
    public final SimpleDraweeView avatarImage;
    public final AppCompatImageView imageViewP;
    public final AppCompatImageView imageViewQ;
    public final AppCompatImageView imageViewR;
    public final MaterialTextView durationText;
    /**
     * callTimer and elapsedTimer are both Chronometers. Passing them in swapped order compiles but
     * shows each time in the other's place.
     */
    public final Chronometer callTimer;
    public final MaterialTextView nameText;
    public final MaterialTextView numberText;
    public final MaterialTextView stateText;
    public final Chronometer elapsedTimer;
    public final MaterialTextView labelTextY;
    public final MaterialTextView labelTextZ;
    public final MaterialTextView labelTextA0;
    public final MaterialTextView labelTextB0;
    /**
     * This is the only AutofitTextView here. nameText is a MaterialTextView.
     */
    public final AutofitTextView autofitNameText;
    public final MaterialTextView labelTextD0;
    public final MaterialTextView labelTextE0;
    public final MaterialTextView labelTextF0;
    public final MaterialTextView labelTextG0;
    public final MaterialTextView labelTextH0;
    public final MaterialTextView labelTextI0;

    /**
     * Takes 61 views by position, in the same order as the field declarations. Most share a type
     * with many neighbours, so a misplaced argument compiles and binds the wrong view.
     */
    public InCallScreenBinding(ConstraintLayout rootLayout, AppCompatImageButton leftImageButton, AppCompatImageButton rightImageButton, AppCompatImageView topImageView, AppCompatImageButton imageButtonE, AppCompatImageButton imageButtonF, AppCompatImageView imageViewG, AppCompatImageView imageViewH, AppCompatImageView imageViewI, AppCompatImageView imageViewJ, AppCompatImageView imageViewK, SlideToActionView slideToAction, MaterialTextView labelTextM, AppCompatImageButton imageButtonN, AppCompatImageButton imageButtonO, AppCompatImageButton imageButtonP, AppCompatImageButton imageButtonQ, AppCompatImageButton imageButtonR, AppCompatImageButton imageButtonS, AppCompatImageButton imageButtonT, AppCompatImageButton imageButtonU, AppCompatImageButton imageButtonV, AppCompatImageButton imageButtonW, AppCompatImageButton imageButtonX, AppCompatImageButton imageButtonY, AppCompatImageButton imageButtonZ, AppCompatImageButton extraImageButtonA, AppCompatImageButton extraImageButtonB, AppCompatImageButton extraImageButtonC, Group groupD, Group groupE, Group groupF, Group groupG, Group groupH, Group groupI, Group groupJ, Group groupK, Group groupL, Group groupM, Group groupN, SimpleDraweeView avatarImage, AppCompatImageView imageViewP, AppCompatImageView imageViewQ, AppCompatImageView imageViewR, MaterialTextView durationText, Chronometer callTimer, MaterialTextView nameText, MaterialTextView numberText, MaterialTextView stateText, Chronometer elapsedTimer, MaterialTextView labelTextY, MaterialTextView labelTextZ, MaterialTextView labelTextA0, MaterialTextView labelTextB0, AutofitTextView autofitNameText, MaterialTextView labelTextD0, MaterialTextView labelTextE0, MaterialTextView labelTextF0, MaterialTextView labelTextG0, MaterialTextView labelTextH0, MaterialTextView labelTextI0) {
        // Assignments follow the parameter order one to one. Keep both lists in step when adding a
        // view.
        this.rootLayout = rootLayout;
        this.leftImageButton = leftImageButton;
        this.rightImageButton = rightImageButton;
        this.topImageView = topImageView;
        this.imageButtonE = imageButtonE;
        this.imageButtonF = imageButtonF;
        this.imageViewG = imageViewG;
        this.imageViewH = imageViewH;
        this.imageViewI = imageViewI;
        this.imageViewJ = imageViewJ;
        this.imageViewK = imageViewK;
        this.slideToAction = slideToAction;
        this.labelTextM = labelTextM;
        this.imageButtonN = imageButtonN;
        this.imageButtonO = imageButtonO;
        this.imageButtonP = imageButtonP;
        this.imageButtonQ = imageButtonQ;
        this.imageButtonR = imageButtonR;
        this.imageButtonS = imageButtonS;
        this.imageButtonT = imageButtonT;
        this.imageButtonU = imageButtonU;
        this.imageButtonV = imageButtonV;
        this.imageButtonW = imageButtonW;
        this.imageButtonX = imageButtonX;
        this.imageButtonY = imageButtonY;
        this.imageButtonZ = imageButtonZ;
        this.extraImageButtonA = extraImageButtonA;
        this.extraImageButtonB = extraImageButtonB;
        this.extraImageButtonC = extraImageButtonC;
        this.groupD = groupD;
        this.groupE = groupE;
        this.groupF = groupF;
        this.groupG = groupG;
        this.groupH = groupH;
        this.groupI = groupI;
        this.groupJ = groupJ;
        this.groupK = groupK;
        this.groupL = groupL;
        this.groupM = groupM;
        this.groupN = groupN;
        this.avatarImage = avatarImage;
        this.imageViewP = imageViewP;
        this.imageViewQ = imageViewQ;
        this.imageViewR = imageViewR;
        this.durationText = durationText;
        this.callTimer = callTimer;
        this.nameText = nameText;
        this.numberText = numberText;
        this.stateText = stateText;
        this.elapsedTimer = elapsedTimer;
        this.labelTextY = labelTextY;
        this.labelTextZ = labelTextZ;
        this.labelTextA0 = labelTextA0;
        this.labelTextB0 = labelTextB0;
        this.autofitNameText = autofitNameText;
        this.labelTextD0 = labelTextD0;
        this.labelTextE0 = labelTextE0;
        this.labelTextF0 = labelTextF0;
        this.labelTextG0 = labelTextG0;
        this.labelTextH0 = labelTextH0;
        this.labelTextI0 = labelTextI0;
    }
}
