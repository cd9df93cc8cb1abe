package F7;

/**
 * Stand-in for kotlin.Unit under the obfuscated name the first commit's Java suppliers use
 * (F7.n_2.a is the one value they return when there is nothing to return).
 */
public final class n_2 {
    public static final n_2 a = new n_2();

    private n_2() {
    }

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
