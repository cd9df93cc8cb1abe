/*
 * Two Object fields change meaning with the constructor. They can hold a work database and a
 * helper for the dependency and tag queries, an array of o6.a_2 objects with a fallback for b, two
 * providers for get() or zza(), or a KeyedPrefix beside a CachedFileLoader. Each method casts the
 * fields to the types its role needs, so calling a method on an instance built for another role
 * throws ClassCastException.
 */
package app.ui.binding;

import android.content.Context;
import android.database.Cursor;

import internals.work.WorkDatabase_Impl;

import java.util.ArrayList;

/**
 * Work dependency and tag queries, stack trace trimming and two providers
 * share this class; each constructor sets it up for one of these uses.
 */
public final class WorkSpecDependencyDao
    implements e7.b_2, o6.a_2, w5.c_2
{
    public final Object database;
    public final Object stackTraceTrimmer;

    public WorkSpecDependencyDao(Object database, Object stackTraceTrimmer) {
        this.database = database;
        this.stackTraceTrimmer = stackTraceTrimmer;
    }

    /**
     * Both branches store the database. Only the int given to r1.b_2 differs: 1 for variant 4 and
     * 0 for any other value.
     */
    public WorkSpecDependencyDao(WorkDatabase_Impl database, int variant) {
        switch (variant) {
            case 4: {
                this.database = database;
                this.stackTraceTrimmer = new r1.b_2(database, 1);
                break;
            }
            default: {
                this.database = database;
                this.stackTraceTrimmer = new r1.b_2(database, 0);
            }
        }
    }

    /**
     * Keeps the varargs array itself in database; b later reads it back as o6.a_2[].
     */
    public WorkSpecDependencyDao(o6.a_2... trimmers) {
        this.database = trimmers;
        this.stackTraceTrimmer = new Q0.b_2(0);
    }

    /**
     * Builds a CachedFileLoader around a new u7.a_2 store. The loader is stored in
     * stackTraceTrimmer, whatever that field's name suggests.
     */
    public WorkSpecDependencyDao(KeyedPrefix keyedPrefix, t7.a_2 sourceOpener, t7.b_2 fileParser) {
        CachedFileLoader loader = new CachedFileLoader(sourceOpener, fileParser, new u7.a_2());
        this.database = keyedPrefix;
        this.stackTraceTrimmer = loader;
    }

    @Override
    public StackTraceElement[] b(StackTraceElement[] arg) {
        // Arrays of up to 1024 elements are returned unchanged. For example, a length of 1024
        // returns arg, while 1025 goes on to the trimmers.
        if (arg.length <= 1024) {
            return arg;
        }
        StackTraceElement[] trimmed = arg;
        o6.a_2[] trimmers = (o6.a_2[])this.database;
        // The loop runs once, on trimmers[0], so the array needs at least one element.
        for (int index = 0; index < 1; ++index) {
            o6.a_2 trimmer = trimmers[index];
            if (trimmed.length <= 1024) {
                return trimmed;
            }
            trimmed = trimmer.b(arg);
        }
        // If the first trimmer's result still has more than 1024 elements, that result is passed
        // to the Q0.b_2 set up by the varargs constructor.
        return trimmed.length > 1024 ? ((Q0.b_2)this.stackTraceTrimmer).b(trimmed) : trimmed;
    }

    @Override
    public Object get() {
        // database must be a provider whose value is a b7.b_2, and stackTraceTrimmer must be an
        // e7.c_2, whose l field is passed on.
        b7.b_2 provider = (b7.b_2)((E7.a_2)this.database).get();
        return new f7.f_2(provider, (J7.i_2)((e7.c_2)this.stackTraceTrimmer).l);
    }

    @Override
    public Object zza() {
        // Reads the Context through the l.m fields of the v5.h_2 in database. The value from the
        // second field's zza() must be a v5.l_2.
        Context context = (Context)((v5.h_2)this.database).l.m;
        Object service = ((w5.c_2)this.stackTraceTrimmer).zza();
        return new v5.k(context, (v5.l_2) service);
    }

    public ArrayList getDependentWorkIds(String workSpecId) {
        // Each query method binds its single ? parameter, taking the h(1) branch for a null id and
        // n otherwise. It calls b() on the database before querying and closes the cursor and
        // releases the statement in finally, even if reading throws.
        K0.x_2 statement = K0.x_2.l(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
        if (workSpecId == null) {
            statement.h(1);
        } else {
            statement.n(1, workSpecId);
        }
        K0.t_2 database = (WorkDatabase_Impl)this.database;
        database.b();
        Cursor cursor = Q0.b_2.l(database, statement);
        ArrayList result;
        try {
            // The list is sized from the row count and keeps the cursor's row order; without
            // DISTINCT, repeated rows stay repeated.
            result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(cursor.getString(0));
            }
        }
        finally {
            cursor.close();
            statement.release();
        }
        return result;
    }

    public boolean hasNoUnfinishedPrerequisites(String workSpecId) {
        boolean result = false;
        // COUNT(*)=0 yields 1 when none of this work spec's prerequisites has a state other than
        // 2, and 0 otherwise. For example, two prerequisites with states 2 and 1 give a count of
        // 1, so the result is false.
        K0.x_2 statement = K0.x_2.l(1, "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");
        if (workSpecId == null) {
            statement.h(1);
        } else {
            statement.n(1, workSpecId);
        }
        K0.t_2 database = (WorkDatabase_Impl)this.database;
        database.b();
        Cursor cursor = Q0.b_2.l(database, statement);
        try {
            // If the cursor has no first row, result keeps its initial false.
            if (cursor.moveToFirst()) {
                result = cursor.getInt(0) != 0;
            }
        }
        finally {
            cursor.close();
            statement.release();
        }
        return result;
    }

    public ArrayList getTagsForWorkSpec(String workSpecId) {
        // DISTINCT makes each tag appear once in the result, however many matching rows the table
        // holds.
        K0.x_2 statement = K0.x_2.l(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
        if (workSpecId == null) {
            statement.h(1);
        } else {
            statement.n(1, workSpecId);
        }
        K0.t_2 database = (WorkDatabase_Impl)this.database;
        database.b();
        Cursor cursor = Q0.b_2.l(database, statement);
        ArrayList result;
        try {
            result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(cursor.getString(0));
            }
        }
        finally {
            cursor.close();
            statement.release();
        }
        return result;
    }
}
