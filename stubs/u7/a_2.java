package u7;

/** Stand-in for libphonenumber's composite metadata container under its obfuscated name: a holds non-geographical entries, b region entries. CachedFileLoader's dead branches only. */
public class a_2 implements e_2 {
    public final d_2 a = new d_2(entry -> String.valueOf(entry.hashCode()));
    public final d_2 b = new d_2(entry -> String.valueOf(entry.hashCode()));
}
