package Z5;

/** Stand-in for a Firebase-components internal under its obfuscated name (OptionalProvider): a deferred provider that hands itself to handlers once set; nothing sets one here. */
public class u_2 implements y6.a_2, y6.b_2 {
    public void a(y6.a_2.a_3 handler) {
    }

    public void a(providers.DeferredSource.ProviderListener listener) {
    }

    @Override
    public Object get() {
        return null;
    }
}
