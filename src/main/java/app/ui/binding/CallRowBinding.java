/*
 * Holds a row's root ConstraintLayout and three MaterialTextViews, set once by the constructor; it
 * finds no views itself, so the caller must pass title, subtitle and detail in that order.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public final class CallRowBinding {
    public final ConstraintLayout rootLayout;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final MaterialTextView detailText;

    public CallRowBinding(ConstraintLayout rootLayout, MaterialTextView titleText, MaterialTextView subtitleText, MaterialTextView detailText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }
}
