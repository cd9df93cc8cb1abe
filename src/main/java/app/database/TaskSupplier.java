/*
 * Supplier keyed by type code. Code 0 compiles the shared statement's query into a prepared
 * statement on the writable database. Any other code copies the presenter's reload-on-click flag
 * into its reload-pending flag.
 */
package app.database;

import ads.nativead.NativeAdPresenter;

import androidx.room.RoomDatabase;

import kotlin.Unit;

import functions.ValueSupplier;

public final class TaskSupplier implements ValueSupplier {
    public final int type;
    public final Object target;

    public TaskSupplier(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // functions.ValueSupplier
    public final Object get() {
        switch (this.type) {
            case 0:
                SharedStatement statement = (SharedStatement) this.target;
                String query = statement.createQuery();
                RoomDatabase database = (RoomDatabase) statement.database;
                database.getClass();
                // Both checks run before the writable database is touched, so a disallowed calling
                // context fails before any statement is compiled.
                database.assertNotMainThread();
                database.assertNotSuspendingTransaction();
                return database.getOpenHelper().getWritableDatabase().compileStatement(query);
            default:
                NativeAdPresenter presenter = (NativeAdPresenter) this.target;
                presenter.setReloadPending(presenter.getReloadOnClick());
                return Unit.INSTANCE;
        }
    }
}
