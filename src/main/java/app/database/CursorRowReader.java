/*
 * Advances a SQL statement by one row and returns, boxed, whether a row was available.
 */
package app.database;

import app.sqlite.SqlStatement;

import functions.CallItemAction;

import kotlin.jvm.internal.Intrinsics;

public final class CursorRowReader implements CallItemAction {

    @Override // functions.CallItemAction
    public final Object execute(Object item) {
        SqlStatement sqlStatement = (SqlStatement) item;
        Intrinsics.checkNotNullParameter(sqlStatement, "it");
        return Boolean.valueOf(sqlStatement.step());
    }
}
