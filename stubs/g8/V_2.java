package g8;

/** Stand-in for kotlinx.coroutines' MutableStateFlow under its obfuscated name: j() reads the value, i(expect, update) compares and sets, handing on to the served flow. ViewBinder's dead branches only. */
public class V_2 {
    private final kotlinx.coroutines.flow.MutableStateFlow<Object> flow;

    public V_2(Object initial) {
        this.flow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(initial);
    }

    public Object j() {
        return flow.getValue();
    }

    public boolean i(Object expect, Object update) {
        return flow.compareAndSet(expect, update);
    }
}
