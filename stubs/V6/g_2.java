package V6;

/** Stand-in for a Firebase Remote Config internal (a config holder) under its obfuscated name: b() gives its load task. */
public class g_2 {
    public com.google.android.gms.tasks.Task b() {
        return com.google.android.gms.tasks.Tasks.forResult(null);
    }
}
