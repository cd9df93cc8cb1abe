package settingscache;

import android.content.Context;

/** Dead-branch stand-in: the stored-config file of the Firebase remote-config lambda merged into ActivityResultTaskCallback.then() (run by nothing). */
public class SettingsStorageClient {
    public Context context;
    public String fileName;
}
