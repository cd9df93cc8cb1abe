package r1;

/** Stand-in for a WorkManager DAO implementation under its obfuscated name (WorkDatabaseHolder's dead database constructor only); built on the given database. */
public class k {
    public final Object database;

    public k(Object database) {
        this.database = database;
    }
}
