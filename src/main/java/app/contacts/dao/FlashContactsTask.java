/*
 * Runs one of two actions chosen by kind. Kind 0, which ContactsDao uses for observeFlashContacts,
 * reads every flash_contacts row into a list of FlashContact. Any other kind treats its argument
 * as an android.telecom.Call and splits it from its conference. The argument must match kind,
 * since it is cast to a connection for 0 and to a Call otherwise.
 */
package app.contacts.dao;

import kotlin.Unit;
import dbutil.StatementColumns;
import entities.FlashContact;
import functions.CallItemAction;
import app.sqlite.SqlConnection;
import app.sqlite.SqlStatement;

import android.telecom.Call;

import java.util.ArrayList;

public final class FlashContactsTask implements CallItemAction {
    public final int kind;

    public FlashContactsTask(int i) {
        this.kind = i;
    }

    @Override // functions.CallItemAction
    public final Object execute(Object obj) {
        switch (kind) {
            case 0:
                SqlStatement statement = ((SqlConnection) obj).prepare("SELECT * FROM flash_contacts");
                try {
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
                    // The statement is closed in finally, both after the list is built and when
                    // reading a row throws.
                    statement.close();
                }
            default:
                ((Call) obj).splitFromConference();
                return Unit.INSTANCE;
        }
    }
}
