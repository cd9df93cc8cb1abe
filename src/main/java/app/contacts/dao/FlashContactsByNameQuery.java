/*
 * Returns the flash_contacts rows whose nameOrNumber matches a LIKE pattern, as a list of
 * FlashContact objects; used by ContactsDao.findFlashContactsByName.
 */
package app.contacts.dao;

import dbutil.StatementColumns;
import entities.FlashContact;
import functions.CallItemAction;
import app.sqlite.SqlConnection;
import app.sqlite.SqlStatement;

import java.util.ArrayList;

public final class FlashContactsByNameQuery implements CallItemAction {
    public final String query;

    public FlashContactsByNameQuery(String str) {
        this.query = str;
    }

    @Override // functions.CallItemAction
    public final Object execute(Object obj) {
        SqlStatement statement = ((SqlConnection) obj).prepare("SELECT * FROM flash_contacts WHERE nameOrNumber LIKE ?");
        try {
            // The pattern is bound as given, so "Bo%" matches values starting with Bo while "Bo"
            // matches only that exact text. A null pattern matches no row.
            String str = this.query;
            if (str == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, str);
            }
            int idIndex = StatementColumns.columnIndex(statement, "id");
            int contactIdIndex = StatementColumns.columnIndex(statement, "contactId");
            int nameOrNumberIndex = StatementColumns.columnIndex(statement, "nameOrNumber");
            int photoUriIndex = StatementColumns.columnIndex(statement, "photoUri");
            ArrayList arrayList = new ArrayList();
            // id and the text columns become null when stored as NULL; contactId is read as a long
            // and narrowed to int.
            while (statement.step()) {
                arrayList.add(new FlashContact(statement.isNull(idIndex) ? null : Integer.valueOf((int) statement.getLong(idIndex)), (int) statement.getLong(contactIdIndex), statement.isNull(nameOrNumberIndex) ? null : statement.getText(nameOrNumberIndex), statement.isNull(photoUriIndex) ? null : statement.getText(photoUriIndex)));
            }
            return arrayList;
        } finally {
            statement.close();
        }
    }
}
