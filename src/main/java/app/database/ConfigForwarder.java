/*
 * Adapts the database core's open-helper factory to a one-argument callback, returning the helper
 * created for the given configuration.
 */
package app.database;

import functions.CallItemAction;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigForwarder implements CallItemAction {
    public final DatabaseCore database;

    public ConfigForwarder(DatabaseCore database) {
        this.database = database;
    }

    @Override // functions.CallItemAction
    public final Object execute(Object item) {
        DatabaseConfig config = (DatabaseConfig) item;
        Intrinsics.checkNotNullParameter(config, "config");
        return this.database.createOpenHelper(config);
    }
}
