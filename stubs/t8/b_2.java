package t8;

/** Stand-in for EventBus under its obfuscated name: b() is EventBus.getDefault() and e(event) posts on it, handing on to the served greenrobot EventBus. */
public class b_2 {
    private static final b_2 DEFAULT = new b_2();

    public static b_2 b() {
        return DEFAULT;
    }

    public void e(Object event) {
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }
}
