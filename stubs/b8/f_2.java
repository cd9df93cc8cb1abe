package b8;

/**
 * Stand-in for the groups view of Kotlin's internal MatcherMatchResult (obfuscated b8.f_2 in the
 * first commit): the match result it reads groups from.
 */
public final class f_2 {
    public final g_2 l;

    public f_2(g_2 matchResult) {
        this.l = matchResult;
    }
}
