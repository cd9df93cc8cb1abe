package b8;

import java.util.regex.Matcher;

/** Stand-in for Kotlin's internal MatcherMatchResult (obfuscated b8.g_2): wraps the Matcher. */
public final class g_2 {
    public final Matcher a;

    public g_2(Matcher matcher) {
        this.a = matcher;
    }
}
