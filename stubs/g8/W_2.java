package g8;

/** Stand-in for kotlinx.coroutines' MutableStateFlow() factory under its obfuscated name. ViewBinder's dead branches only. */
public class W_2 {
    public static V_2 a(Object initial) {
        return new V_2(initial);
    }
}
