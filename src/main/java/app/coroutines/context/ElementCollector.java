/*
 * Copies each element visited during a fold over a task context into a caller-supplied array. A
 * shared counter gives the next write position, and the Unit accumulator is ignored.
 */
package app.coroutines.context;

import kotlin.Unit;

import functions.BinaryFunction;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;

public final class ElementCollector implements BinaryFunction {
    /**
     * Must have room for every folded element, or the write throws ArrayIndexOutOfBoundsException.
     */
    public final TaskContext[] elements;
    /**
     * Shared with the caller, so after the fold its value is the number of elements written.
     */
    public final IntRef index;

    public ElementCollector(TaskContext[] elements, IntRef index) {
        this.elements = elements;
        this.index = index;
    }

    @Override // functions.BinaryFunction
    public final Object invoke(Object first, Object second) {
        Unit unit = (Unit) first;
        TaskContext.Element element = (TaskContext.Element) second;
        Intrinsics.checkNotNullParameter(unit, "<unused var>");
        Intrinsics.checkNotNullParameter(element, "element");
        TaskContext[] elements = this.elements;
        IntRef index = this.index;
        // Post-increment: with index 2, the element goes into slot 2 and the counter becomes 3.
        int i = index.value;
        index.value = i + 1;
        elements[i] = element;
        return Unit.INSTANCE;
    }
}
