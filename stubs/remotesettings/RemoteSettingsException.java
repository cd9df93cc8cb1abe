package remotesettings;

/** Dead-branch stand-in: the remote-config error of the Firebase lambda merged into ActivityResultTaskCallback.then() (run by nothing). */
public class RemoteSettingsException extends Exception {
}
