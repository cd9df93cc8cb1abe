package app.ui.binding;

/**
 * Holds four values of the types the caller names (a row's root, divider and two texts).
 */
public final class FourSlotHolder<A, B, C, D> {
    public final A firstSlot;
    public final B secondSlot;
    public final C thirdSlot;
    public final D fourthSlot;

    public FourSlotHolder(A firstSlot, B secondSlot, C thirdSlot, D fourthSlot) {
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.thirdSlot = thirdSlot;
        this.fourthSlot = fourthSlot;
    }
}
