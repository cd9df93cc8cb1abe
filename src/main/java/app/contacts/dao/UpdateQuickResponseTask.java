/*
 * Replaces the message of the quick_response row with the given id, for
 * ContactsDao.updateQuickResponse; is_default is left unchanged.
 */
package app.contacts.dao;

import functions.CallItemAction;
import app.sqlite.SqlConnection;
import app.sqlite.SqlStatement;

public final class UpdateQuickResponseTask implements CallItemAction {
    public final String message;
    public final int id;

    public UpdateQuickResponseTask(String str, int i) {
        this.message = str;
        this.id = i;
    }

    @Override // functions.CallItemAction
    public final Object execute(Object obj) {
        SqlConnection connection = (SqlConnection) obj;
        SqlStatement statement = connection.prepare("UPDATE quick_response SET message=? WHERE id=?");
        try {
            statement.bindText(1, this.message);
            statement.bindLong(2, this.id);
            // One step runs the UPDATE. An id with no row changes nothing and raises no error, and
            // the task returns null.
            statement.step();
        } finally {
            statement.close();
        }
        return null;
    }
}
