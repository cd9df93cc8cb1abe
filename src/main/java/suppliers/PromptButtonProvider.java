package suppliers;

import app.phonecalls.dialer.contacts.callback.activities.CallbackActivity;

import cipher.StringCipher;
import kotlin.jvm.internal.Intrinsics;

/**
 * Supplies a fixed decoded string by id. Ids 0 to 7 each have one value, and any other id,
 * negative ones too, falls to the default. Every call decodes anew and runs the value through
 * checkNotNull first.
 */
public final class PromptButtonProvider implements T7.a_2 {
    public final int id;

    public PromptButtonProvider(int id) {
        this.id = id;
    }

    @Override
    public final Object a() {
        switch (id) {
            case 0: {
                int noValue = CallbackActivity.NO_VALUE;
                String value = StringCipher.decode("xsTOJSDmqMSzVzxXTSnVdCDAqGK1VnpH8VcTImz2HyryLjnhieF1zbqjYxw=:a0Jtc1RzblFVb2ZhanlLaA==");
                Intrinsics.checkNotNull(value);
                return value;
            }
            case 1: {
                int noValue = CallbackActivity.NO_VALUE;
                String value = StringCipher.decode("NKvKBTkVmyaLgeTOOkoSUuGcv5QqULyKJThWsPJvybqPYKZz4qVz71f7WmfqfLZsEC6tXXuCL6U2Whfy:QXZYREZjVGtYZlhpTWZMag==");
                Intrinsics.checkNotNull(value);
                return value;
            }
            case 2: {
                int noValue = CallbackActivity.NO_VALUE;
                String value = StringCipher.decode("WqKKgKCAaKpaZkBlY31kRxBX/wBBXL1B1z1JqgyIEiFic1jXGdc35ihquKc=:T0NyeHBWaERwbnV2ZVFVZQ==");
                Intrinsics.checkNotNull(value);
                return value;
            }
            case 3: {
                int noValue = CallbackActivity.NO_VALUE;
                String value = StringCipher.decode("lWkatNYMIrmDjHqku5JhV7y8VzyDG6VFHYgaPA==:cmlkZWFyZ2tWck1ERHVOTg==");
                Intrinsics.checkNotNull(value);
                return value;
            }
            case 4: {
                int noValue = CallbackActivity.NO_VALUE;
                String value = StringCipher.decode("YlRdKFDsqauynzQYZKa3dUKuQTyiSDgpiJY3whPqdkONVVl6vA/xW8BcoyQ=:Q3dJdmZoS2JSREZnaXp6cg==");
                Intrinsics.checkNotNull(value);
                return value;
            }
            case 5: {
                String value = StringCipher.decode("rZEjwpSJWFQhzNpRU5oK7NwLNx/Wp1bGKhUtnw==:eFZPTXJ2VlRXcmFRWWN6RQ==");
                Intrinsics.checkNotNull(value);
                return value;
            }
            case 6: {
                String value = StringCipher.decode("uQmzIQGUzsrRHJFYEL04Ql+HUFdDmeH/X7voKYToEZZRJqlo0HR+2zYs46s=:YXJkdUJpcVhGekxlenprcg==");
                Intrinsics.checkNotNull(value);
                return value;
            }
            case 7: {
                String value = StringCipher.decode("BeQviHVnbjLNTbLdgnqMhBLDVKDMu85VzIdWht1e6CFqO+pwV8NKw+qUkTo=:akt3Rkt0cHVmRldjd2VDSQ==");
                Intrinsics.checkNotNull(value);
                return value;
            }
            default: {
                String value = StringCipher.decode("IwezRaMGTUtAupQbY/XMQOvbPjqk2piFWlbivsgVhESPwzzTs9EPjRYwbfU=:SkFIVEpWemdCekxoWkFxcg==");
                Intrinsics.checkNotNull(value);
                return value;
            }
        }
    }
}
