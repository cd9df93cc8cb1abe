package suppliers;

import app.phonecalls.dialer.contacts.callback.activities.CallbackActivity;

import cipher.StringCipher;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Supplies a fixed decoded string by id. Ids 0 to 8 have their own value, and any other id takes
 * the default. Every call decodes again and passes the value to checkNotNull first. Ids 0 and 1 are the
 * first arguments of the 20-call and 200-call milestone events in PromptAction.
 */
public final class PromptTextProvider implements T7.a_2 {
    public final int id;

    public PromptTextProvider(int id) {
        this.id = id;
    }

    @Override
    public final Object a() {
        switch (id) {
            case 0: {
                int noValue = CallbackActivity.NO_VALUE;
                String value = StringCipher.decode("LAllqbfbSKGIJycHL5aHqKbus/ibBGn3Tp8Mck6QilHQkcDnfERawTarJ2k=:Y1NwbnNCdXNYcml6Sld1UQ==");
                Intrinsics.checkNotNull(value);
                return value;
            }
            case 1: {
                int noValue = CallbackActivity.NO_VALUE;
                String value = StringCipher.decode("qmNYvaEguTcNegPXnL6GhHILtexsiIrLPBvnWz34OZyrL3H5aKryiSKN0C0=:dFJHUXhlZkJhVnd5dkV2bQ==");
                Intrinsics.checkNotNull(value);
                return value;
            }
            case 2: {
                int noValue = CallbackActivity.NO_VALUE;
                String value = StringCipher.decode("WoziJIlIOAWKBMZE1FqAm97r780jC1/ImMJBMI/xN0mmmI/ePlhOb8SnqkA=:YXRFS3NIQk9uRGlndU5Mbw==");
                Intrinsics.checkNotNull(value);
                return value;
            }
            case 3: {
                int noValue = CallbackActivity.NO_VALUE;
                String value = StringCipher.decode("GfDmlsFEpDjyvWGKcTqvekjed6Yk7iVZqxOpPtz52P3KlGgOtdZ/4hWQTGQ=:b3dZbG55V3llTHN3S1RDbg==");
                Intrinsics.checkNotNull(value);
                return value;
            }
            case 4: {
                int noValue = CallbackActivity.NO_VALUE;
                String value = StringCipher.decode("EJzHTylygqvheMVq6AtSMTW57TOXlCVjwd2GR1LWIIFZNZUaKZA+XG6RskA=:enRab3FnZmNMTnVDQUFDaA==");
                Intrinsics.checkNotNull(value);
                return value;
            }
            case 5:
                // Id 5 returns Unit.INSTANCE rather than a String. A caller that casts the result to
                // String, as the milestone code does, must not pass 5.
                return Unit.INSTANCE;
            case 6: {
                String value = StringCipher.decode("SatJrcks2OA3AGRW2NrX0fqiUgaX/k/VYJkXIQ==:TEU2VFAzQUtCQ21ORmxHMQ==");
                Intrinsics.checkNotNull(value);
                return value;
            }
            case 7: {
                String value = StringCipher.decode("lHfrTkPMUNMVKzYg76skjTgtFvk8deK/EN/dpFQNzXUz+NJROnXmH5rwzzc=:RnNyQ0NYVEZIaUhQeHlweg==");
                Intrinsics.checkNotNull(value);
                return value;
            }
            case 8: {
                String value = StringCipher.decode("tkYVZmwZIlgzlEVPQNXOE/TC++uZV2pMRLwQaT8N4w2lls4h0ZMpFhz9QfY=:QXpxYkhteE5GeklvZE5TUg==");
                Intrinsics.checkNotNull(value);
                return value;
            }
            default: {
                String value = StringCipher.decode("kCaCChsXfwSDKMauXYzjjZbgT9DMVmBcnU21iIjfi6mkqHDONYVqrBbQXDk=:WmduUG5XRWZPRXhDUmtkRw==");
                Intrinsics.checkNotNull(value);
                return value;
            }
        }
    }
}
