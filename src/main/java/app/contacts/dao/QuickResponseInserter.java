/*
 * Binds a QuickResponse to the three placeholders of the quick_response INSERT, in createQuery's
 * column order.
 */
package app.contacts.dao;

import adapter.InsertAdapter;
import entities.QuickResponse;
import app.sqlite.SqlStatement;

public final class QuickResponseInserter extends InsertAdapter {
    @Override // adapter.InsertAdapter
    public final void bind(SqlStatement sqlStatement, Object obj) {
        QuickResponse quickResponse = (QuickResponse) obj;
        Integer num = quickResponse.id;
        // A null id binds NULL so AUTOINCREMENT assigns one. A null message binds NULL, which the
        // NOT NULL column rejects.
        if (num == null) {
            sqlStatement.bindNull(1);
        } else {
            sqlStatement.bindLong(1, num.intValue());
        }
        String str = quickResponse.message;
        if (str == null) {
            sqlStatement.bindNull(2);
        } else {
            sqlStatement.bindText(2, str);
        }
        // The boolean is stored as 1 or 0 because the column is INTEGER.
        sqlStatement.bindLong(3, quickResponse.isDefault ? 1L : 0L);
    }

    @Override // adapter.InsertAdapter
    public final String createQuery() {
        return "INSERT OR ABORT INTO `quick_response` (`id`,`message`,`is_default`) VALUES (?,?,?)";
    }

    public QuickResponseInserter() {
        super(0);
    }
}
