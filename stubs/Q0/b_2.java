package Q0;

/** Stand-in for an obfuscated helper pair: Room's DBUtil.query (l) and Crashlytics' fallback stack trace trimmer (b, keeping the first 1024 frames). WorkSpecDependencyDao's dead branches only. */
public class b_2 {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    public StackTraceElement[] b(StackTraceElement[] trace) {
        return trace.length <= 1024 ? trace : java.util.Arrays.copyOf(trace, 1024);
    }

    public static android.database.Cursor l(K0.t_2 database, K0.x_2 query) {
        return database.db.rawQuery(query.sql, query.args);
    }
}
