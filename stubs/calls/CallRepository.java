package calls;

import java.util.ArrayList;
import java.util.List;

/** Dead-branch stand-in: the call list that contacts.fragments.ResultHandler's default kind (passed by nothing) reads. */
public final class CallRepository {
    private static final CallRepository INSTANCE = new CallRepository();
    private final List<Object> calls = new ArrayList<>();

    public static CallRepository getInstance() {
        return INSTANCE;
    }

    public List<Object> getCalls() {
        return calls;
    }
}
