package r1;

/** Stand-in for a WorkManager DAO implementation under its obfuscated name (built on the given database). WorkSpecDependencyDao's dead branches only. */
public class b_2 {
    public final Object database;
    public final int kind;

    public b_2(Object database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}
