package app.ui.binding;

/**
 * Holder for four values.
 */
public final class QuadHolder {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Values are stored as given, including null, and the references never change after
     * construction.
     */
    public QuadHolder(Object first, Object second, Object third, Object fourth)
    {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
