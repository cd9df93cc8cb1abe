package rollouts;

import com.google.firebase.remoteconfig.internal.ConfigContainer;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Executor;
import remotesettings.RemoteSettingsException;
import rolloutsapi.RolloutsState;
import rolloutsapi.RolloutsSubscriber;

/** Dead-branch stand-in: the rollouts subscriptions of the Firebase remote-config lambda merged into ActivityResultTaskCallback.then() (run by nothing). */
public class RolloutsHandler {
    public interface StateFactory {
        RolloutsState create(ConfigContainer container) throws RemoteSettingsException;
    }

    public StateFactory stateFactory;
    public final Set<RolloutsSubscriber> subscribers = new LinkedHashSet<>();
    public Executor executor;
}
