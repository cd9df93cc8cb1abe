package suppliers;

import app.phonecalls.dialer.contacts.callback.activities.CallbackActivity;

import cipher.StringCipher;
import kotlin.jvm.internal.Intrinsics;

/**
 * Supplies a fixed decoded string by id. Ids 0 to 7 have their own text, and any other id takes
 * the default. Each call decodes again and passes the value through checkNotNull before returning it.
 */
public final class PromptMessageProvider implements T7.a_2 {
    public final int id;

    public PromptMessageProvider(int id) {
        this.id = id;
    }

    @Override
    public final Object a() {
        switch (id) {
            case 0: {
                int noValue = CallbackActivity.NO_VALUE;
                String value = StringCipher.decode("vtSnsvNTsBSchjUAXX71pQVI4dUWWf1ZWR6nW1vmWqI/wv8idLRe9DK4oPE=:TnpVQnNySXJHckhaYUNsTA==");
                Intrinsics.checkNotNull(value);
                return value;
            }
            case 1: {
                int noValue = CallbackActivity.NO_VALUE;
                String value = StringCipher.decode("eAmXYxNFCusRBVowuxmZP1Z7OegICmsNT+Iy9g==:blB4RlJNR0xnY252clRlWA==");
                Intrinsics.checkNotNull(value);
                return value;
            }
            case 2: {
                int noValue = CallbackActivity.NO_VALUE;
                String value = StringCipher.decode("CityaEFhdGWvexeatR9ywdOkzqAKbN5wd1NEb5FohziDBhor6cK06GzIX/WXXDUun9I9FbTJ5E+hrX6C:bm90cGx5d1ZEbWhrUE1zQw==");
                Intrinsics.checkNotNull(value);
                return value;
            }
            case 3: {
                int noValue = CallbackActivity.NO_VALUE;
                String value = StringCipher.decode("zvRhpfqPEsSeGGVqZWCapUSoobJgB4HOm3jEC2cdLFvTkkTMy6oasbWI6OMnYEGomcH0bYBcbfiqxRVm:WXZVeGhRaFBCb1dqR0xSYw==");
                Intrinsics.checkNotNull(value);
                return value;
            }
            case 4: {
                int noValue = CallbackActivity.NO_VALUE;
                String value = StringCipher.decode("upJpKtviggGECIgvHNuSqmlWdgNNwTe/ffZcgeRjuooxyWgEZIssvEyhAKg=:Wml5emRDZnROVVFGRk9SaQ==");
                Intrinsics.checkNotNull(value);
                return value;
            }
            case 5: {
                String value = StringCipher.decode("bPOMCwloRWnQfI2fkud9D0yLzZs0jug0PXKREQ==:QVQ4S2k3STVqUkpBTGlaNw==");
                Intrinsics.checkNotNull(value);
                return value;
            }
            case 6: {
                String value = StringCipher.decode("mRBJaPHpbPdOpxAyBy0T936lp209QAeTzsDoX9pyHUgj5laITz5ehHTJ7Ok=:UEdyUURWbWhLZGlCcmFRbQ==");
                Intrinsics.checkNotNull(value);
                return value;
            }
            case 7: {
                String value = StringCipher.decode("LqgFRBeZXlWhToYw5/rpLtcF9qPveIMMi18bwC/yMH3mvxXWIoIhITlJxRM=:TmtzQlZ2SkNtUHVUWWVSVA==");
                Intrinsics.checkNotNull(value);
                return value;
            }
            default: {
                String value = StringCipher.decode("ylkNhwymcdGMPClOKt09eRyWE+ZDemMdKc2AhWeXNOPr2iRXsJXJXExJHZA=:Rm50cHp4UVB0akRWZENDWA==");
                Intrinsics.checkNotNull(value);
                return value;
            }
        }
    }
}
