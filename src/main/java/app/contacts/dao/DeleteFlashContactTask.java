/*
 * Deletes the flash_contacts row whose id matches, for ContactsDao.deleteFlashContact; an id with
 * no row deletes nothing and raises no error.
 */
package app.contacts.dao;

import functions.CallItemAction;
import app.sqlite.SqlConnection;
import app.sqlite.SqlStatement;

public final class DeleteFlashContactTask implements CallItemAction {
    public final int id;

    public DeleteFlashContactTask(int i) {
        this.id = i;
    }

    @Override // functions.CallItemAction
    public final Object execute(Object obj) {
        SqlConnection connection = (SqlConnection) obj;
        SqlStatement statement = connection.prepare("DELETE FROM flash_contacts WHERE id=?");
        try {
            statement.bindLong(1, id);
            statement.step();
        } finally {
            statement.close();
        }
        return null;
    }
}
