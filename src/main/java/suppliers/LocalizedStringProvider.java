/*
 * Supplies one of eight fixed strings through ValueProvider, chosen by the int given at
 * construction. Each string is kept in encoded form and decoded with StringCipher on every
 * getString call. Nothing is cached, so repeated calls repeat the decoding. Every branch passes
 * the result through Intrinsics.checkNotNull, so a decode that returns null throws
 * NullPointerException instead of reaching the caller. Indexes 0 to 6 each have their own string,
 * and any other value gets the default one.
 */
package suppliers;

import app.phonecalls.dialer.contacts.callback.activities.CallbackActivity;

import cipher.StringCipher;
import functions.ValueProvider;
import kotlin.jvm.internal.Intrinsics;

public final class LocalizedStringProvider implements ValueProvider {
    public final int switching_field;

    /**
     * The index is stored once and never range-checked, because the default branch absorbs any
     * value outside 0 to 6.
     */
    public LocalizedStringProvider(int i) {
        this.switching_field = i;
    }

    @Override
    public final Object getString() {
        switch (this.switching_field) {
            case 0: {
                int i = CallbackActivity.NO_VALUE;
                String text = StringCipher.decode("hFrjwmBvuhowVfgRjG5XwQPoYf4bxQmjRTHahtcpKuIfl9MSrTpy8imQ0EI=:YmdoWUVTV01LUnFhTkdYcA==");
                // Throws NullPointerException when decode yields null; there is no fallback text.
                Intrinsics.checkNotNull(text);
                return text;
            }
            case 1: {
                int i = CallbackActivity.NO_VALUE;
                String text = StringCipher.decode("BfWJCRtbgftbJcUvtCF6LlVpovSyD187CFl57NUFbNSYczesWKNTpb8LMQw=:dG12Wmpkb2VIdXVBRmpOTA==");
                Intrinsics.checkNotNull(text);
                return text;
            }
            case 2: {
                int i = CallbackActivity.NO_VALUE;
                String text = StringCipher.decode("rTDYMGucrElmQqzzTsXRVRbRz6eJl5OMi9fBcImsc6AHpE5etnpTB/cP+6bJbeJiDsKxA7cvUFPWZZMI:VmFUUUZPb01kZ1lQRXZRUg==");
                Intrinsics.checkNotNull(text);
                return text;
            }
            case 3: {
                int i = CallbackActivity.NO_VALUE;
                String text = StringCipher.decode("oTHoigPHIBlXIAJzhZOjWm8lYW9gS5lc+3+XKscnOkik2k9qniDtmUxWVXk=:R0Z4R1JNZXRjaENRdE1Xcg==");
                Intrinsics.checkNotNull(text);
                return text;
            }
            case 4: {
                String text = StringCipher.decode("j4vSSkNLJEprYCh1YCYd42eJuAir5pUa1l5qLQ==:SHpoeFl0V09PcXpyZTVHUA==");
                Intrinsics.checkNotNull(text);
                return text;
            }
            case 5: {
                String text = StringCipher.decode("jgryqFdRtmmUmyMyONR/4f3I44amAlO9qFeUl6BSsxTGRIIDRwFi8yeQjbY=:VVNNSXNydFpPc3ZEYk1YaQ==");
                Intrinsics.checkNotNull(text);
                return text;
            }
            case 6: {
                String text = StringCipher.decode("VKKichZIzpuIBcgS+KVl/Y3l/XBfQXzfCTRI+I9K9i3s6nglob1TH0AU4AQ=:WXZHSFJBZXNjSE1yeGhRYw==");
                Intrinsics.checkNotNull(text);
                return text;
            }
            default: {
                // Covers every index outside 0 to 6, negative ones included.
                String text = StringCipher.decode("jKJaROumKXXnwdppz56aytE2CqHFpz3LfhdJ8QnE3VjG7Q1KCkvPzrvuEZ0=:RnVXTHJ1RUpTSGlRWFJIYQ==");
                Intrinsics.checkNotNull(text);
                return text;
            }
        }
    }
}
