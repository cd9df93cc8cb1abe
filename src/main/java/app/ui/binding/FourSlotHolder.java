package app.ui.binding;

/**
 * Holds four untyped values. Each reader must cast back to what the writer stored.
 */
public final class FourSlotHolder {
    public final Object firstSlot;
    public final Object secondSlot;
    public final Object thirdSlot;
    public final Object fourthSlot;

    public FourSlotHolder(Object firstSlot, Object secondSlot, Object thirdSlot, Object fourthSlot) {
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.thirdSlot = thirdSlot;
        this.fourthSlot = fourthSlot;
    }
}
