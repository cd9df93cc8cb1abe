package V;

/** Stand-in for androidx core's WindowInsetsCompat under its obfuscated name: a is its implementation, whose c() consumes the system window insets. ViewBinder's dead branches only. */
public class a0_2 {
    public final a_3 a = new a_3();

    /** The insets implementation. */
    public static class a_3 {
        public a0_2 c() {
            return new a0_2();
        }
    }
}
