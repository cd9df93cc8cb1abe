package suppliers;

import app.phonecalls.dialer.contacts.callback.activities.CallbackActivity;

import cipher.StringCipher;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Supplies a fixed decoded string by id. Ids 0 to 8 each map to one value, and any other id,
 * negative included, falls to the default. Nothing is cached; each call decodes anew and hands the
 * value to checkNotNull first. Ids 0 and 1 supply the second arguments of the 20-call and 200-call
 * milestone events in PromptAction.
 */
public final class PromptTitleProvider implements T7.a_2 {
    public final int id;

    public PromptTitleProvider(int id) {
        this.id = id;
    }

    @Override
    public final Object a() {
        switch (id) {
            case 0: {
                int noValue = CallbackActivity.NO_VALUE;
                String value = StringCipher.decode("BOyQShTwumRuiBRjZVWTf74iURqXbxOoO5fauYorZ1AamPxAbC/iLJ5i2b5hD7P5UbLOHvL9+CmbQxxn:QUJzcUVQUnpDZ0NmaVREUA==");
                Intrinsics.checkNotNull(value);
                return value;
            }
            case 1: {
                int noValue = CallbackActivity.NO_VALUE;
                String value = StringCipher.decode("RCipdDXkjvmdApBLwW3v33ztitlPyjfSsiHQgaJ14VVq/DgXGdwfPJJiJu/Gjdh5uf1qBJ4YqHqYJYwJ:ellmWkJib0ZMcWxwSW5iUA==");
                Intrinsics.checkNotNull(value);
                return value;
            }
            case 2: {
                int noValue = CallbackActivity.NO_VALUE;
                String value = StringCipher.decode("DlYHTvcCiouxYEPmx8UofqqwBNWOdNw5Q7stwgOV+7GsX0GWp6dYQGDcVPA=:RXBaWE9EWmdxYU95VmJUdg==");
                Intrinsics.checkNotNull(value);
                return value;
            }
            case 3: {
                int noValue = CallbackActivity.NO_VALUE;
                String value = StringCipher.decode("aCVjFSLxacEQmKzliFN97b3iXNbyZwbkRK9ayH4SPK/W6uU4+Vn6xh8ivUQ=:UUlQYmlzQUdNeWtqc1RsUw==");
                Intrinsics.checkNotNull(value);
                return value;
            }
            case 4: {
                int noValue = CallbackActivity.NO_VALUE;
                String value = StringCipher.decode("YniKgtwqmfzQTLaBoEJMySXAugl+1QxUZfJNMbiDEUPQyZ3Aux70zxQ0Tts=:TGRRbll6WkprRFJybVlNSQ==");
                Intrinsics.checkNotNull(value);
                return value;
            }
            case 5:
                // Id 5 yields Unit.INSTANCE, not a String. Any caller that casts the result to String
                // must avoid this id.
                return Unit.INSTANCE;
            case 6: {
                String value = StringCipher.decode("n9XJKDz7zMaupVjrGpYyHGpFgLOBtU/r3rFRXw==:RWNIeTh5U0xocngzYjVmRA==");
                Intrinsics.checkNotNull(value);
                return value;
            }
            case 7: {
                String value = StringCipher.decode("YJWbksoGQraEWVDXaizf9rahqUksjolzHjvQhr2dDP6zsD4PgodRyealXkM=:UHBvZ0xRUGhZanFYZFNaQQ==");
                Intrinsics.checkNotNull(value);
                return value;
            }
            case 8: {
                String value = StringCipher.decode("FxkMnLDgqjyJhpAIH6gz0ZeJxFbdgAb8iZmhLKh9qf9Yei/fj+dOAZnYzew=:SVFLS0pPbnFkT3pVTFZOUA==");
                Intrinsics.checkNotNull(value);
                return value;
            }
            default: {
                String value = StringCipher.decode("svFTVqdnJEpLrUiqt0IiMVl6cNVwOIEeJ8sgZm5oS+9MvOeqaLfsuiELePY=:VXZucmVycUlWb0llWXlPSw==");
                Intrinsics.checkNotNull(value);
                return value;
            }
        }
    }
}
