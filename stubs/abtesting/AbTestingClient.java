package abtesting;

import java.util.List;
import java.util.Map;

/** Dead-branch stand-in: the A/B-testing client of the Firebase remote-config lambda merged into ActivityResultTaskCallback.then() (run by nothing). */
public class AbTestingClient {
    public void replaceAllExperiments(List<Map<String, String>> experiments) throws AbTestingException {
    }
}
