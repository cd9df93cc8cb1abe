package U0;

import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Method;

/**
 * Stand-in for androidx.sqlite's framework-database reflection holder (obfuscated U0.c_2): n is
 * the lazily looked-up SQLiteDatabase.getThreadSession method, or null where it can't be had.
 */
public final class c_2 {
    public static final F7.k<Method> n = new F7.k<>((T7.a_2) () -> {
        try {
            Method method = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
            method.setAccessible(true);
            return method;
        } catch (Throwable e) {
            return null;
        }
    });

    private c_2() {
    }
}
