/*
 * Immutable holder for four values of independent types, each set once by the constructor and read
 * through public fields.
 */
package app.ui.binding;

/**
 * Holder for four values.
 */
public final class QuadHolder<A, B, C, D> {
    public final A first;
    public final B second;
    public final C third;
    public final D fourth;

    public QuadHolder(A first, B second, C third, D fourth)
    {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
