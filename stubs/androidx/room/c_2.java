package androidx.room;

/**
 * Stand-in for a Room internal under its obfuscated name (dead cases 0 of ProviderSupplier and
 * OpenCheckSupplier): a is the part whose l() and p() OpenCheckSupplier reads.
 */
public class c_2 {
    public a_3 a;

    public interface a_3 {
        boolean l();

        boolean p();
    }
}
