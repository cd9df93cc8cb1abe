package V;

/** Stand-in for androidx core's ViewCompat under its obfuscated name: a is its per-view map. ViewBinder's dead branches only. */
public class F_2 {
    public static final java.util.WeakHashMap<android.view.View, O_2> a = new java.util.WeakHashMap<>();
}
