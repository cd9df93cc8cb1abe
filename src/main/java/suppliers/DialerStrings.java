/*
 * Produces one decrypted String per index, with the index fixed by the constructor and read by a()
 * on each call. a() switches on the index, decrypts the matching fixed literal through
 * StringCipher.decrypt and returns it only after Intrinsics.checkNotNull confirms it is not null.
 * Indexes 0 to 6 each map to their own literal, and all other values, negatives included, fall
 * through to default. Nothing is cached, so each call decrypts again.
 */
package suppliers;

import app.phonecalls.dialer.contacts.callback.activities.CallbackActivity;
import cipher.StringCipher;
import kotlin.jvm.internal.Intrinsics;

public final class DialerStrings implements T7.a_2 {
    /**
     * Final, so one instance always returns the same text; a different text needs a new instance.
     */
    public final int index;

    public DialerStrings(int i) {
        this.index = i;
    }

    @Override
    public final Object a() {
        // Example: new DialerStrings(1).a() decrypts the second literal, and new
        // DialerStrings(9).a() returns the default one.
        switch (this.index) {
            case 0:
                int companion = CallbackActivity.NO_VALUE;
                String decrypt = StringCipher.decrypt("DYjSHhNDAiasaurg/AFnrPH9VGhEXllKpzaCWTSL3tgUfnYOXr8NhReDpBs=:SmRxRFlJZk9xRnpxbnZseA==");
                // Throws NullPointerException if decryption returned null, which keeps the Object
                // result a non-null String in every branch.
                Intrinsics.checkNotNull(decrypt);
                return decrypt;
            case 1:
                int companion2 = CallbackActivity.NO_VALUE;
                String decrypt2 = StringCipher.decrypt("zdVumocBVopbDNOUa/ZVRD9OaL3ieOQXqWyc/vNsCV6Y2RFhvVKdHI5rNG8uYrcCrKXFRHuReVxm4Gug:ZWx6RUV5a25scGt1ckZNdw==");
                Intrinsics.checkNotNull(decrypt2);
                return decrypt2;
            case 2:
                int companion3 = CallbackActivity.NO_VALUE;
                String decrypt3 = StringCipher.decrypt("zNgyIXhVvImtYlpRKW0yavDGBBesfHiA8X2buMsHjvE5uLWdWKg7bkwLpzW6BNDqibnRIoIs4ZuNVR8K:V0xjcXlqcndZZHZoWG1EWg==");
                Intrinsics.checkNotNull(decrypt3);
                return decrypt3;
            case 3:
                int companion4 = CallbackActivity.NO_VALUE;
                String decrypt4 = StringCipher.decrypt("LbIAauRMifdRvKuMLpizdYLP4Uy2atnYgybz6JYunB13BmUpTBd+KzxuY/ewES0YQ/Z32cu95O4DsvrS:Zm5CV2FOSWhDaUZCc0t5QQ==");
                Intrinsics.checkNotNull(decrypt4);
                return decrypt4;
            case 4:
                String decrypt5 = StringCipher.decrypt("beyZpxOekiSHfzIyDeRAMUfIcx/vHbEU+KZxYuQWnVuvO/APbDzXhzprfGg=:RUhZdHJhT25xbmdqcXNKVw==");
                Intrinsics.checkNotNull(decrypt5);
                return decrypt5;
            case 5:
                String decrypt6 = StringCipher.decrypt("CBKWyhplEvePWetolf8JbezrB1b4h3XvDh1vIbFyGBZ6fSCRoLlRJetwIsk=:a3ljU3ZiVmdJZHJpeldHUg==");
                Intrinsics.checkNotNull(decrypt6);
                return decrypt6;
            case 6:
                String decrypt7 = StringCipher.decrypt("RrvbwgHAjsYhiFzKNBChLj7Nor33NkUK3bvVLe6ZnfvyXkOqFXYJUaEb+vk=:ZEh5anVhT1JuaHBqR2dvSg==");
                Intrinsics.checkNotNull(decrypt7);
                return decrypt7;
            default:
                String decrypt8 = StringCipher.decrypt("ntywKNWhXXKUMvzQ0yIPpDUMh7wdsLCs4uu2i+vK5BPXn4EWAftAIy+373E=:WnJRaWVzUHZscFBNSHlBRg==");
                Intrinsics.checkNotNull(decrypt8);
                return decrypt8;
        }
    }
}
