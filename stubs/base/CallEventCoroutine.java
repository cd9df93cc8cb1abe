package base;

import calls.CallEvent;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Dead-branch stand-in: the coroutine body that contacts.fragments.ResultHandler's default kind (passed by nothing)
 * launches for a call event; it has no work of its own.
 */
public final class CallEventCoroutine implements Function2<Object, Object, Object> {
    public final Object owner;
    public final CallEvent event;

    public CallEventCoroutine(Object owner, CallEvent event, Continuation<?> continuation) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
