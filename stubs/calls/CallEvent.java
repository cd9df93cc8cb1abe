package calls;

import java.util.List;

/**
 * Dead-branch stand-in: contacts.fragments.ResultHandler's default kind casts to a call event that no code of the
 * program creates or passes. Holds only the members that branch reads.
 */
public class CallEvent {
    public int type;

    /** The entry of calls this event belongs to, or null. */
    public Object matchCall(List<?> calls) {
        return null;
    }
}
