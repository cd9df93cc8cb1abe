package F7;

/** Stand-in for kotlin.NoWhenBranchMatchedException under the obfuscated name F7.f_2. */
public final class f_2 extends kotlin.NoWhenBranchMatchedException {
}
