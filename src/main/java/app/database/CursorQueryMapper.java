/*
 * Callback whose behavior is picked by a type code. Code 0 reads every row of a statement into a
 * list of integers. Any other code only null-checks a string and returns Unit.
 */
package app.database;

import app.sqlite.SqlStatement;

import kotlin.Unit;

import builders.ListBuilder;

import collections.ListUtils;

import functions.CallItemAction;

import kotlin.jvm.internal.Intrinsics;

public final class CursorQueryMapper implements CallItemAction {
    public final int type;

    public CursorQueryMapper(int i) {
        this.type = i;
    }

    @Override // functions.CallItemAction
    public final Object execute(Object item) {
        switch (this.type) {
            case 0:
                SqlStatement sqlStatement = (SqlStatement) item;
                Intrinsics.checkNotNullParameter(sqlStatement, "statement");
                ListBuilder listBuilder = new ListBuilder<>();
                // Stepping until it returns false consumes all rows, so an empty result gives an
                // empty list.
                while (sqlStatement.step()) {
                    // Column 0 is read as a long and narrowed to int, so values outside the int
                    // range wrap.
                    listBuilder.add(Integer.valueOf((int) sqlStatement.getLong(0)));
                }
                return ListUtils.build(listBuilder);
            default:
                Intrinsics.checkNotNullParameter((String) item, "it");
                return Unit.INSTANCE;
        }
    }
}
