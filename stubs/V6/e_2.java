package V6;

/** Stand-in for a Firebase Remote Config internal (the continuation over both config tasks) under its obfuscated name. */
public class e_2 implements com.google.android.gms.tasks.Continuation {
    public e_2(f_2 owner, com.google.android.gms.tasks.Task first, com.google.android.gms.tasks.Task second) {
    }

    @Override
    public Object then(com.google.android.gms.tasks.Task task) {
        return task;
    }
}
