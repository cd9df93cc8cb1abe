/*
 * Binds a FlashContact to the four placeholders of its INSERT statement, in the column order given
 * by createQuery.
 */
package app.contacts.dao;

import adapter.InsertAdapter;
import entities.FlashContact;
import app.sqlite.SqlStatement;

public final class FlashContactInserter extends InsertAdapter {
    @Override // adapter.InsertAdapter
    public final void bind(SqlStatement sqlStatement, Object obj) {
        FlashContact flashContact = (FlashContact) obj;
        Integer num = flashContact.id;
        // A null id binds NULL, which lets the INTEGER PRIMARY KEY AUTOINCREMENT column pick the
        // next id. A set id is written as given, and a duplicate id aborts the insert under OR
        // ABORT.
        if (num == null) {
            sqlStatement.bindNull(1);
        } else {
            sqlStatement.bindLong(1, num.intValue());
        }
        sqlStatement.bindLong(2, flashContact.contactId);
        String str = flashContact.nameOrNumber;
        // A null nameOrNumber or photoUri binds NULL, which the NOT NULL columns reject, so the
        // insert fails.
        if (str == null) {
            sqlStatement.bindNull(3);
        } else {
            sqlStatement.bindText(3, str);
        }
        String photoUri = flashContact.photoUri;
        if (photoUri == null) {
            sqlStatement.bindNull(4);
        } else {
            sqlStatement.bindText(4, photoUri);
        }
    }

    @Override // adapter.InsertAdapter
    public final String createQuery() {
        return "INSERT OR ABORT INTO `flash_contacts` (`id`,`contactId`,`nameOrNumber`,`photoUri`) VALUES (?,?,?,?)";
    }

    public FlashContactInserter() {
        super(0);
    }
}
