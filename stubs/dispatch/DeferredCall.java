package dispatch;

import rolloutsapi.RolloutsState;
import rolloutsapi.RolloutsSubscriber;

/**
 * Dead-branch stand-in: the runnable that ActivityResultTaskCallback.then() (run by nothing) hands each rollouts
 * subscriber to; kind 1 tells the subscriber the new state.
 */
public final class DeferredCall implements Runnable {
    private final int kind;
    private final RolloutsSubscriber subscriber;
    private final RolloutsState state;

    public DeferredCall(int kind, RolloutsSubscriber subscriber, RolloutsState state) {
        this.kind = kind;
        this.subscriber = subscriber;
        this.state = state;
    }

    @Override
    public void run() {
        if (kind == 1) {
            subscriber.onRolloutsStateChanged(state);
        }
    }
}
