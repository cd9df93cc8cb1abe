package app.database;

/**
 * Stand-in for Room's SharedSQLiteStatement (whose query and database the library keeps
 * protected and private) under the name TaskSupplier's case 0 uses: the query and its database.
 */
public abstract class SharedStatement {
    public Object database;

    public abstract String createQuery();
}
