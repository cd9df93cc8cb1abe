package tasks;

import app.contacts.dao.ContactsDao;
import app.sqlite.SqlConnection;
import functions.CallItemAction;

import java.util.List;

/**
 * A DAO action over a list. Kind 1 inserts every quick response of the list through the DAO's
 * inserter, in the caller's one transaction.
 */
public final class BatchAction implements CallItemAction {
    public final int kind;
    public final ContactsDao dao;
    public final List values;

    public BatchAction(int kind, ContactsDao dao, List values) {
        this.kind = kind;
        this.dao = dao;
        this.values = values;
    }

    @Override // functions.CallItemAction
    public final Object execute(Object obj) {
        this.dao.quickResponseInserter.insert((SqlConnection) obj, this.values);
        return null;
    }
}
