/*
 * Maps an index, stored once by the constructor, to a decrypted String returned from a(). Each
 * branch hands a fixed literal to StringCipher.decrypt, then checks the result for null before
 * returning it, so a() never returns null but may throw. Indexes 0 to 6 select distinct literals,
 * and any other int, negative or larger, shares the default literal. The declared result is
 * Object, though every branch here yields a String.
 */
package suppliers;

import app.phonecalls.dialer.contacts.callback.activities.CallbackActivity;
import cipher.StringCipher;
import kotlin.jvm.internal.Intrinsics;

public final class CallLogStrings implements T7.a_2 {
    /**
     * Read only by a(); because it is final, one instance always selects the same branch.
     */
    public final int index;

    public CallLogStrings(int i) {
        this.index = i;
    }

    @Override
    public final Object a() {
        // Example: index 2 selects its own literal, while index 7 or -3 lands in default.
        switch (this.index) {
            case 0:
                int companion = CallbackActivity.NO_VALUE;
                String decrypt = StringCipher.decrypt("xQKbxtrrUqQgmUWSfS9antfOB/wp1/EmjlrUYIYd3mN1aoS70aCckUAEUQA=:WGFzaVVqT0ZyYXFoWVhudg==");
                // checkNotNull raises NullPointerException when StringCipher.decrypt returns null,
                // so a failed decryption becomes an exception here rather than a null handed back
                // to the caller.
                Intrinsics.checkNotNull(decrypt);
                return decrypt;
            case 1:
                int companion2 = CallbackActivity.NO_VALUE;
                String decrypt2 = StringCipher.decrypt("mOahDMaKXrIhPffPInFr5iSzKeIQGpmqmJpEYu01yZxLgY7SGLyvbRkfdOM=:ZHlGREdQUlZRTXJad3NaeQ==");
                Intrinsics.checkNotNull(decrypt2);
                return decrypt2;
            case 2:
                int companion3 = CallbackActivity.NO_VALUE;
                String decrypt3 = StringCipher.decrypt("gxNvJYBONLAmhwsi1dpcq/sl4t+H6dkfxuC/2JTTE31k3jpNMEnGdPdj1GM/MFBzkiBkNLLFZBnZaTcy:bW9wcHBCR3Ntcld5UUdoVQ==");
                Intrinsics.checkNotNull(decrypt3);
                return decrypt3;
            case 3:
                int companion4 = CallbackActivity.NO_VALUE;
                String decrypt4 = StringCipher.decrypt("RPrulERkOaTzPjcymK66+5GWiHGhF3SzcZBclhniwymgVlCGw4nj5Scwhy8=:RmtUc0xnVWh5ZHVKcnljQw==");
                Intrinsics.checkNotNull(decrypt4);
                return decrypt4;
            case 4:
                // Decryption repeats on every call because nothing is cached in this object.
                // Indexes 4 and later do not read CallbackActivity.NO_VALUE first.
                String decrypt5 = StringCipher.decrypt("QAdLow4uLvyNu63FYbIQwn8kz/oD9eOcm913fA==:dzEwbFZWYkhZSk9UMXBBZA==");
                Intrinsics.checkNotNull(decrypt5);
                return decrypt5;
            case 5:
                String decrypt6 = StringCipher.decrypt("FkWrzMLyHhjYpYRrF/JVNFd2huZo8HEQx/JWxHx5APT9AthnjvtdDt78xVM=:SFFJQVFBWmdkanV3U3ZjcQ==");
                Intrinsics.checkNotNull(decrypt6);
                return decrypt6;
            case 6:
                String decrypt7 = StringCipher.decrypt("PxYplQhnvTwPPvuBYCBP8wGvjb124sJEeIytJLy9WZVN7dcXxhd2jCnPspE=:ZUdkUldCeVpESE9tdlFKcA==");
                Intrinsics.checkNotNull(decrypt7);
                return decrypt7;
            default:
                // Because default covers every index outside 0 to 6, no constructor argument
                // leaves a() without a branch to run.
                String decrypt8 = StringCipher.decrypt("eDMaDrJBGGkmZJCW4dsHtV9sSERKj2N+a11YnmHfTWCt/7QqYWx7r6GPJAM=:RWFNakhoZUtOZVR4Z0p4cw==");
                Intrinsics.checkNotNull(decrypt8);
                return decrypt8;
        }
    }
}
