/*
 * Keeps five untyped values exactly as given. Every field is Object, so each reader must cast a
 * slot back to whatever type the code that built the holder stored there.
 */
package app.ui.binding;

public final class FiveSlotHolder {
    public final Object firstSlot;
    public final Object secondSlot;
    public final Object thirdSlot;
    public final Object fourthSlot;
    public final Object fifthSlot;

    public FiveSlotHolder(Object firstSlot, Object secondSlot, Object thirdSlot, Object fourthSlot, Object fifthSlot) {
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.thirdSlot = thirdSlot;
        this.fourthSlot = fourthSlot;
        this.fifthSlot = fifthSlot;
    }
}
