/*
 * Keeps four untyped values as given, with no checks. Each Object field must be cast back by
 * whoever reads it.
 */
package app.ui.binding;

public final class ViewHolderFourSlots {
    public final Object firstSlot;
    public final Object secondSlot;
    public final Object thirdSlot;
    public final Object fourthSlot;

    public ViewHolderFourSlots(Object firstSlot, Object secondSlot, Object thirdSlot, Object fourthSlot) {
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.thirdSlot = thirdSlot;
        this.fourthSlot = fourthSlot;
    }
}
