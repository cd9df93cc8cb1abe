/*
 * Lazy supplier selected by a type code. Code 0 only null-checks its target and returns Unit. Any
 * other code builds a platform SQLite open helper from a framework helper's name, context and
 * callback. It puts the file in the no-backup directory when that is requested and a name exists,
 * then applies the write-ahead logging setting.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import app.sqlite2.SupportOpenHelper;

import java.io.File;

import kotlin.Unit;

import functions.ValueSupplier;

import kotlin.jvm.internal.Intrinsics;

import sqliteframework.FrameworkOpenHelper;

public final class DatabaseOpenFactory implements ValueSupplier {
    public final int type;
    public final Object target;

    public DatabaseOpenFactory(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // functions.ValueSupplier
    public final Object get() {
        switch (this.type) {
            case 0:
                ((androidx.room.c_2) this.target).getClass();
                return Unit.INSTANCE;
            default:
                FrameworkOpenHelper openHelper = (FrameworkOpenHelper) this.target;
                String name = openHelper.name;
                SupportOpenHelper.Callback callback = openHelper.callback;
                String fileName = openHelper.name;
                Context context = openHelper.context;
                SQLiteOpenHelper helper;
                // A null name means an in-memory database with no file to relocate, so the name is
                // passed on as is.
                if (name == null || !openHelper.useNoBackupDirectory) {
                    FrameworkOpenHelper.DatabaseRef databaseRef = new FrameworkOpenHelper.DatabaseRef();
                    helper = new FrameworkOpenHelper.OpenHelper(context, fileName, databaseRef, callback);
                } else {
                    Intrinsics.checkNotNullParameter(context, "context");
                    File noBackupFilesDir = context.getNoBackupFilesDir();
                    Intrinsics.checkNotNullExpressionValue(noBackupFilesDir, "getNoBackupFilesDir(...)");
                    // An absolute path, e.g. <noBackupDir>/app.db for the name app.db, makes the
                    // platform helper open that file instead of one in its default databases
                    // directory.
                    String absolutePath = new File(noBackupFilesDir, fileName).getAbsolutePath();
                    FrameworkOpenHelper.DatabaseRef databaseRef2 = new FrameworkOpenHelper.DatabaseRef();
                    helper = new FrameworkOpenHelper.OpenHelper(context, absolutePath, databaseRef2, callback);
                }
                // Applied on the new helper so the database it opens uses the framework helper's
                // logging mode.
                helper.setWriteAheadLoggingEnabled(openHelper.writeAheadLoggingEnabled);
                return helper;
        }
    }
}
