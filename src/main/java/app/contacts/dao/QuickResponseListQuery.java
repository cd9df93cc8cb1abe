/*
 * Reads every quick_response row into a list of QuickResponse objects.
 * ContactsDao.observeQuickResponses pairs it with the quick_response table name to build its
 * stream.
 */
package app.contacts.dao;

import dbutil.StatementColumns;
import entities.QuickResponse;
import functions.CallItemAction;
import app.sqlite.SqlConnection;
import app.sqlite.SqlStatement;

import java.util.ArrayList;

public final class QuickResponseListQuery implements CallItemAction {
    @Override // functions.CallItemAction
    public final Object execute(Object connection) {
        SqlStatement statement = ((SqlConnection) connection).prepare("SELECT * FROM quick_response");
        try {
            int idIndex = StatementColumns.columnIndex(statement, "id");
            int messageIndex = StatementColumns.columnIndex(statement, "message");
            int isDefaultIndex = StatementColumns.columnIndex(statement, "is_default");
            ArrayList arrayList = new ArrayList();
            while (statement.step()) {
                // is_default maps to true for any nonzero value, so a stored 1 gives true and 0
                // gives false. A NULL id or message becomes null.
                arrayList.add(new QuickResponse(statement.isNull(idIndex) ? null : Integer.valueOf((int) statement.getLong(idIndex)), statement.isNull(messageIndex) ? null : statement.getText(messageIndex), ((int) statement.getLong(isDefaultIndex)) != 0));
            }
            return arrayList;
        } finally {
            statement.close();
        }
    }
}
