package app.ui.binding;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * Views of the message presets page (SearchFilterFragment, search_filter_fragment_layout): four
 * preset messages, each a check and a send button, and a custom message with its send button.
 * SearchFilterFragment looks the views up and passes them in this order.
 */
public final class LayoutBinding {
    public final ConstraintLayout root;
    public final AppCompatImageButton presetButton1;
    public final AppCompatImageButton presetButton2;
    public final AppCompatImageButton presetButton3;
    public final AppCompatImageButton presetButton4;
    public final AppCompatImageButton customButton;
    public final AppCompatEditText customInput;
    public final MaterialRadioButton presetCheck1;
    public final MaterialRadioButton presetCheck2;
    public final MaterialRadioButton presetCheck3;
    public final MaterialRadioButton presetCheck4;

    public LayoutBinding(ConstraintLayout root, AppCompatImageButton presetButton1, AppCompatImageButton presetButton2, AppCompatImageButton presetButton3, AppCompatImageButton presetButton4, AppCompatImageButton customButton, AppCompatEditText customInput, MaterialRadioButton presetCheck1, MaterialRadioButton presetCheck2, MaterialRadioButton presetCheck3, MaterialRadioButton presetCheck4) {
        this.root = root;
        this.presetButton1 = presetButton1;
        this.presetButton2 = presetButton2;
        this.presetButton3 = presetButton3;
        this.presetButton4 = presetButton4;
        this.customButton = customButton;
        this.customInput = customInput;
        this.presetCheck1 = presetCheck1;
        this.presetCheck2 = presetCheck2;
        this.presetCheck3 = presetCheck3;
        this.presetCheck4 = presetCheck4;
    }
}
