package r1;

/** Stand-in for a WorkManager DAO implementation under its obfuscated name (WorkDatabaseHolder's dead database constructor only); built on the given database. */
public class l_2 {
    public final Object database;

    public l_2(Object database) {
        this.database = database;
    }
}
