package settingscache;

import com.google.android.gms.tasks.Task;

/** Dead-branch stand-in: the config cache of the Firebase remote-config lambda merged into ActivityResultTaskCallback.then() (run by nothing). */
public class SettingsCacheClient {
    public Task<?> cachedTask;
    public SettingsStorageClient storageClient;
}
