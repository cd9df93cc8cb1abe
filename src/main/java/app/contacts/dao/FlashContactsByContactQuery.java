/*
 * Reads every flash_contacts row that either belongs to the given contactId or whose nameOrNumber
 * matches the given LIKE pattern, mapping each row to a FlashContact; used by
 * ContactsDao.findFlashContacts.
 */
package app.contacts.dao;

import dbutil.StatementColumns;
import entities.FlashContact;
import functions.CallItemAction;
import app.sqlite.SqlConnection;
import app.sqlite.SqlStatement;

import java.util.ArrayList;

public final class FlashContactsByContactQuery implements CallItemAction {
    public final int contactId;
    public final String query;

    public FlashContactsByContactQuery(int i, String str) {
        this.contactId = i;
        this.query = str;
    }

    @Override // functions.CallItemAction
    public final Object execute(Object obj) {
        SqlStatement statement = ((SqlConnection) obj).prepare("SELECT * FROM flash_contacts WHERE contactId=? OR nameOrNumber LIKE ?");
        try {
            statement.bindLong(1, this.contactId);
            // The text is bound as the LIKE pattern unchanged, so callers supply any % wildcards.
            // For example, contactId 5 with "%ann%" returns the rows of contact 5 plus the rows
            // whose nameOrNumber contains ann. A null pattern never makes the LIKE test true,
            // leaving only the contactId match.
            String str = this.query;
            if (str == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, str);
            }
            // Column positions are looked up by name once, before the loop, rather than for each
            // row.
            int idIndex = StatementColumns.columnIndex(statement, "id");
            int contactIdIndex = StatementColumns.columnIndex(statement, "contactId");
            int nameOrNumberIndex = StatementColumns.columnIndex(statement, "nameOrNumber");
            int photoUriIndex = StatementColumns.columnIndex(statement, "photoUri");
            ArrayList arrayList = new ArrayList();
            while (statement.step()) {
                arrayList.add(new FlashContact(statement.isNull(idIndex) ? null : Integer.valueOf((int) statement.getLong(idIndex)), (int) statement.getLong(contactIdIndex), statement.isNull(nameOrNumberIndex) ? null : statement.getText(nameOrNumberIndex), statement.isNull(photoUriIndex) ? null : statement.getText(photoUriIndex)));
            }
            return arrayList;
        } finally {
            statement.close();
        }
    }
}
