package app.ui.binding;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.phonecalls.dialer.contacts.views.autofit.AutofitTextView;

import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of the keypad (layout fragment_dial_pad). KeypadFragment looks the views up and
 * builds it. key2 to key11 are the digits 0 to 9, key12 is # and key13 is *.
 */
public final class ContactBinding {
    /** Root layout of the keypad. */
    public final ConstraintLayout root;

    /** Deletes one digit; a long press clears the number. */
    public final AppCompatImageButton deleteButton;

    public final AppCompatImageView key2;

    public final AppCompatImageView key3;

    public final AppCompatImageView key4;

    public final AppCompatImageView key5;

    public final AppCompatImageView key6;

    public final AppCompatImageView key7;

    public final AppCompatImageView key8;

    public final AppCompatImageView key9;

    public final AppCompatImageView key10;

    public final AppCompatImageView key11;

    public final AppCompatImageView key12;

    public final AppCompatImageView key13;

    public final AppCompatImageView callButton;

    /** First hint: the first matching contact's name, or "create new contact". */
    public final MaterialTextView hintOne;

    /** Second hint: how many other contacts match; opens the sheet of matches. */
    public final MaterialTextView hintTwo;

    /** The typed number. */
    public final AutofitTextView numberDisplay;

    public ContactBinding(
            ConstraintLayout root,
            AppCompatImageButton deleteButton,
            AppCompatImageView key2,
            AppCompatImageView key3,
            AppCompatImageView key4,
            AppCompatImageView key5,
            AppCompatImageView key6,
            AppCompatImageView key7,
            AppCompatImageView key8,
            AppCompatImageView key9,
            AppCompatImageView key10,
            AppCompatImageView key11,
            AppCompatImageView key12,
            AppCompatImageView key13,
            AppCompatImageView callButton,
            MaterialTextView hintOne,
            MaterialTextView hintTwo,
            AutofitTextView numberDisplay)
    {
        this.root = root;
        this.deleteButton = deleteButton;
        this.key2 = key2;
        this.key3 = key3;
        this.key4 = key4;
        this.key5 = key5;
        this.key6 = key6;
        this.key7 = key7;
        this.key8 = key8;
        this.key9 = key9;
        this.key10 = key10;
        this.key11 = key11;
        this.key12 = key12;
        this.key13 = key13;
        this.callButton = callButton;
        this.hintOne = hintOne;
        this.hintTwo = hintTwo;
        this.numberDisplay = numberDisplay;
    }
}
