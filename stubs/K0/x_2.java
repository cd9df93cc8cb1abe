package K0;

/** Stand-in for Room's RoomSQLiteQuery under its obfuscated name: l(count, sql) acquires one, h binds null, n binds a string, release() lets it go. WorkSpecDependencyDao's dead branches only. */
public class x_2 {
    public final String sql;
    public final String[] args;

    private x_2(int count, String sql) {
        this.sql = sql;
        this.args = new String[count];
    }

    public static x_2 l(int count, String sql) {
        return new x_2(count, sql);
    }

    public void h(int index) {
        args[index - 1] = null;
    }

    public void n(int index, String value) {
        args[index - 1] = value;
    }

    public void release() {
    }
}
