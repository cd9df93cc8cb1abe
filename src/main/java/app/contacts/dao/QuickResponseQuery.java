/*
 * Reads every quick_response row into a list of QuickResponse objects for
 * ContactsDao.getAllQuickResponses, using the same query and row mapping as
 * QuickResponseListQuery.
 */
package app.contacts.dao;

import dbutil.StatementColumns;
import entities.QuickResponse;
import functions.CallItemAction;
import app.sqlite.SqlConnection;
import app.sqlite.SqlStatement;

import java.util.ArrayList;

public final class QuickResponseQuery implements CallItemAction {
    @Override // functions.CallItemAction
    public final Object execute(Object connection) {
        // The result is a new ArrayList filled in the order the rows are stepped; an empty table
        // gives an empty list, not null.
        SqlStatement statement = ((SqlConnection) connection).prepare("SELECT * FROM quick_response");
        try {
            int idIndex = StatementColumns.columnIndex(statement, "id");
            int messageIndex = StatementColumns.columnIndex(statement, "message");
            int isDefaultIndex = StatementColumns.columnIndex(statement, "is_default");
            ArrayList arrayList = new ArrayList();
            while (statement.step()) {
                // Each column is read at the index found by name above, and a nonzero is_default
                // becomes true.
                arrayList.add(new QuickResponse(statement.isNull(idIndex) ? null : Integer.valueOf((int) statement.getLong(idIndex)), statement.isNull(messageIndex) ? null : statement.getText(messageIndex), ((int) statement.getLong(isDefaultIndex)) != 0));
            }
            return arrayList;
        } finally {
            statement.close();
        }
    }
}
