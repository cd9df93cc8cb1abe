/*
 * Maps an index stored by the constructor to a value from a(), decrypting a fixed literal with
 * StringCipher.decrypt in every branch except the constant one. Each decrypted result goes through
 * Intrinsics.checkNotNull, which throws NullPointerException on null, so no branch returns null.
 * Indexes 0 to 7 have their own branches, and every other int falls to default. The only state is
 * the final index, so an instance can be reused and each call decrypts afresh.
 */
package suppliers;

import app.phonecalls.dialer.contacts.callback.activities.CallbackActivity;
import cipher.StringCipher;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Supplies one value per index, fixed at construction. Index 4 returns Unit.INSTANCE, and every other
 * index returns a decrypted String.
 */
public final class ReminderStrings implements T7.a_2 {
    /**
     * Final and set once; values above 7 or below 0 are accepted and simply reach default.
     */
    public final int index;

    public ReminderStrings(int i) {
        this.index = i;
    }

    @Override
    public final Object a() {
        // Example: new ReminderStrings(5).a() decrypts its own literal, and new
        // ReminderStrings(11).a() decrypts the default one.
        switch (this.index) {
            case 0:
                int companion = CallbackActivity.NO_VALUE;
                String decrypt = StringCipher.decrypt("YUVTbZnepjNqOmEGLlokM5+H0N8sqQB/zH69Mk0G+RobKQ9OFmDKmOLRo9o=:bWZEQVVhWklaUkZyU3hMbQ==");
                // A null decryption result fails here with NullPointerException instead of being
                // returned as an Object.
                Intrinsics.checkNotNull(decrypt);
                return decrypt;
            case 1:
                int companion2 = CallbackActivity.NO_VALUE;
                String decrypt2 = StringCipher.decrypt("qrXrbQAsTMOIVmfMHaT1Z6bjd2w+Y2FcTEyEyhSllGOLJNReH1PBlrhhEf+jvVTKpnTLnWQPp7wlGdUj:RGt4WmFjc3FnQ0lPQUtjVQ==");
                Intrinsics.checkNotNull(decrypt2);
                return decrypt2;
            case 2:
                int companion3 = CallbackActivity.NO_VALUE;
                String decrypt3 = StringCipher.decrypt("uKNApsYfMYbzoGXLVfIZiK54Hwsk1re9IOCN2xP5o1wJ1JeUceCXfYJPEbA=:bWdhb2R3ZFdBTkVaWm1Tdw==");
                Intrinsics.checkNotNull(decrypt3);
                return decrypt3;
            case 3:
                int companion4 = CallbackActivity.NO_VALUE;
                String decrypt4 = StringCipher.decrypt("qqlKIWuXMOQXcBJmkE1PgFBeS7wbPaKoIHlMmpKBq0DVYt1TwhqdR5MoK6k=:ZURpbGFZYkRwcW9TdWR1UA==");
                Intrinsics.checkNotNull(decrypt4);
                return decrypt4;
            case 4:
                return Unit.INSTANCE;
            case 5:
                String decrypt5 = StringCipher.decrypt("dl3GNi8Fn6n0ldRnFCwEjzevZqjCWYrqW6SLkw==:TWxoR0d4ZUtRb1dBQ3JnYw==");
                Intrinsics.checkNotNull(decrypt5);
                return decrypt5;
            case 6:
                String decrypt6 = StringCipher.decrypt("sEqeemumjsdQqhqNx0GpqJxEbZFSEx6eVk+bW9TRCOYnMjroeQvcZ/x7Lms=:eGhnV3lsT0pteFptUmJYTQ==");
                Intrinsics.checkNotNull(decrypt6);
                return decrypt6;
            case 7:
                String decrypt7 = StringCipher.decrypt("KNKvWAKcyMZyQBwG1QfQKkHiO+5AcsWTess8LJa23QM5mI7+Sh9q+LoKO0Y=:c2NuenlXUWxOS0NIcHhLTA==");
                Intrinsics.checkNotNull(decrypt7);
                return decrypt7;
            default:
                String decrypt8 = StringCipher.decrypt("ltsNebxFAKpDNufogfXD6vlNl0YStxxbfVjzABXM22/nyYjP19Z1PKvI3SY=:aHhHa2RwWFhCV014T1VJQw==");
                Intrinsics.checkNotNull(decrypt8);
                return decrypt8;
        }
    }
}
