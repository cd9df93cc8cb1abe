/*
 * Stores the database it receives into the shared holder, so any code holding the same holder sees
 * it afterwards, then returns Unit.
 */
package app.database;

import app.sqlite2.SupportDatabase;

import kotlin.Unit;

import functions.CallItemAction;

import kotlin.jvm.internal.Intrinsics;

public final class DatabaseAssigner implements CallItemAction {
    public final DatabaseHolder holder;

    public DatabaseAssigner(DatabaseHolder holder) {
        this.holder = holder;
    }

    @Override // functions.CallItemAction
    public final Object execute(Object item) {
        SupportDatabase supportDatabase = (SupportDatabase) item;
        Intrinsics.checkNotNullParameter(supportDatabase, "db");
        this.holder.database = supportDatabase;
        return Unit.INSTANCE;
    }
}
