package tasks;

import app.sqlite.SqlConnection;
import app.sqlite.SqlStatement;
import functions.CallItemAction;

/**
 * A DAO action on one row id. Kind 1 deletes the quick response with this id.
 */
public final class IdAction implements CallItemAction {
    public final int id;
    public final int kind;

    public IdAction(int id, int kind) {
        this.id = id;
        this.kind = kind;
    }

    @Override // functions.CallItemAction
    public final Object execute(Object obj) {
        SqlStatement statement = ((SqlConnection) obj).prepare("DELETE FROM quick_response WHERE id=?");
        try {
            statement.bindLong(1, this.id);
            statement.step();
        } finally {
            statement.close();
        }
        return null;
    }
}
