package suppliers;

import app.phonecalls.dialer.contacts.callback.activities.CallbackActivity;

import cipher.StringCipher;
import kotlin.jvm.internal.Intrinsics;

/**
 * Supplies one fixed decoded string chosen by id. Ids 0 to 3 each have their own text, and every
 * other id, negative ones included, takes the default case.
 */
public final class PromptKeyProvider implements T7.a_2 {
    public final int id;

    public PromptKeyProvider(int id) {
        this.id = id;
    }

    @Override
    public final Object a() {
        switch (id) {
            case 0: {
                int noValue = CallbackActivity.NO_VALUE;
                String value = StringCipher.decode("ARULuxRrTkLkhOjVy0yIiif8lbEyqR8Q4ekNcEGpRBujHoLfB7BtSSkrrq814RIsuKdWhXUK35IEUpmc:YWd6dWNrZkVnaXd3U3FsWg==");
                Intrinsics.checkNotNull(value);
                return value;
            }
            case 1: {
                String value = StringCipher.decode("jFXkGsyGSgDQTSQlyHIT0GHpQyhQ9f/rfIADJw==:RUFFYU9La0Zrb1ZvSVJyZQ==");
                Intrinsics.checkNotNull(value);
                return value;
            }
            case 2: {
                String value = StringCipher.decode("DJrHeKsluOgWmZYUJWaClb3aB3mckrKLQiZtS8B+FJvloE5hRsT0mnYMN+I=:RWtZdWxLblJxc0J3Y0hKWg==");
                Intrinsics.checkNotNull(value);
                return value;
            }
            case 3: {
                String value = StringCipher.decode("gOdazJLgGQsfpexEtrtg7bXvhYzGhdo/He1g6eRRdmpuamCiWfb6eqOYenk=:V2xTSUJUS1lZVWNXd1BGcA==");
                Intrinsics.checkNotNull(value);
                return value;
            }
            default: {
                String value = StringCipher.decode("pAStsUqRHQPQqyjRlAPDIjhdY+oG05Ptu2Uk2a3vXNx8fxx6oldW5Z9zst8=:RVVka3Ridk9KWGZ3RE1ZRg==");
                Intrinsics.checkNotNull(value);
                return value;
            }
        }
    }
}
