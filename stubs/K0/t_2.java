package K0;

/** Stand-in for Room's RoomDatabase under its obfuscated name: b() checks the thread, db the open database queries run on. WorkSpecDependencyDao's dead branches only. */
public class t_2 {
    public android.database.sqlite.SQLiteDatabase db;

    public void b() {
        if (android.os.Looper.getMainLooper() == android.os.Looper.myLooper()) {
            throw new IllegalStateException("Cannot access database on the main thread");
        }
    }
}
