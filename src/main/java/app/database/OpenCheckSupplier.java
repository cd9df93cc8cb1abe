/*
 * Supplier chosen by a type code. Code 0 returns a boolean from two checks on the room object's
 * field. Any other code opens an in-memory SQLite connection through the held driver.
 */
package app.database;

import app.sqlite.SqlDriver;

import functions.ValueSupplier;

public final class OpenCheckSupplier implements ValueSupplier {
    public final int type;
    public final Object target;

    public OpenCheckSupplier(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // functions.ValueSupplier
    public final Object get() {
        switch (this.type) {
            case 0:
                androidx.room.c_2 room = (androidx.room.c_2) this.target;
                return Boolean.valueOf(!room.a.l() || room.a.p());
            default:
                return ((SqlDriver) this.target).open(":memory:");
        }
    }
}
