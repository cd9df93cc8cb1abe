package remotesettings;

import abtesting.AbTestingClient;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import rollouts.RolloutsHandler;
import settingscache.SettingsCacheClient;

/**
 * Dead-branch stand-in: the remote-config owner whose activate lambda is merged into
 * contacts.fragments.ActivityResultTaskCallback.then(); nothing in the program constructs it with that target.
 */
public class RemoteSettings {
    public RolloutsHandler rolloutsHandler;
    public SettingsCacheClient activatedCache;
    public AbTestingClient abTesting;

    /** Each experiment object of the array as a map of its string values. */
    public static List<Map<String, String>> toExperimentMaps(JSONArray experiments) throws JSONException {
        List<Map<String, String>> maps = new ArrayList<>();
        for (int i = 0; i < experiments.length(); i++) {
            JSONObject experiment = experiments.getJSONObject(i);
            Map<String, String> map = new HashMap<>();
            for (Iterator<String> keys = experiment.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, experiment.getString(key));
            }
            maps.add(map);
        }
        return maps;
    }
}
