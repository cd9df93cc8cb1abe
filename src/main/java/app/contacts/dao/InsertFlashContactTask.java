/*
 * Inserts one FlashContact on the given connection by reusing the dao's shared
 * FlashContactInserter. ContactsDao.insertFlashContact runs it, and it returns null rather than
 * the new row id.
 */
package app.contacts.dao;

import entities.FlashContact;
import functions.CallItemAction;
import app.sqlite.SqlConnection;

public final class InsertFlashContactTask implements CallItemAction {
    public final ContactsDao dao;
    public final FlashContact contact;

    public InsertFlashContactTask(ContactsDao dao, FlashContact flashContact) {
        this.dao = dao;
        this.contact = flashContact;
    }

    @Override // functions.CallItemAction
    public final Object execute(Object obj) {
        SqlConnection connection = (SqlConnection) obj;
        this.dao.flashContactInserter.insert(connection, this.contact);
        return null;
    }
}
