/*
 * Holds two cards and two icons exactly as passed. The constructor takes the first card, then both
 * icons, then the second card, not card-and-icon pairs, so the arguments must follow that order.
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;

public final class CardPairBinding {
    public final MaterialCardView firstCard;
    public final AppCompatImageView firstIcon;
    public final AppCompatImageView secondIcon;
    public final MaterialCardView secondCard;

    public CardPairBinding(MaterialCardView firstCard, AppCompatImageView firstIcon, AppCompatImageView secondIcon, MaterialCardView secondCard) {
        this.firstCard = firstCard;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.secondCard = secondCard;
    }
}
