/*
 * Returns one decrypted String chosen by an index fixed when the object is built. The constructor
 * stores the index, and each call to a() switches on it, passes the matching literal to
 * StringCipher.decrypt and requires a non-null result before returning it. As a result the same
 * object yields the same text on every call, and no state is shared between calls. Indexes 0
 * through 6 each have their own literal, and every other value, including negatives, takes the
 * default branch.
 */
package suppliers;

import app.phonecalls.dialer.contacts.callback.activities.CallbackActivity;
import cipher.StringCipher;
import kotlin.jvm.internal.Intrinsics;

public final class BillingStrings implements T7.a_2 {
    /**
     * Final and set once, so the branch taken by a() never changes for this object.
     */
    public final int index;

    public BillingStrings(int i) {
        this.index = i;
    }

    @Override
    public final Object a() {
        // Example: new BillingStrings(3).a() returns the fourth text, while new BillingStrings(-1)
        // and new BillingStrings(20) both return the default text.
        switch (this.index) {
            case 0:
                int companion = CallbackActivity.NO_VALUE;
                String decrypt = StringCipher.decrypt("cLIhaWcAHtVqjGguAgC8GT6UMTM8kvchWNS/sxBdmAF3qoKG7UNHWCLFzyo=:cXdBbHRqWVhHZG5RTmh1TQ==");
                // Intrinsics.checkNotNull throws NullPointerException if decryption gave null, so
                // callers get either a String or an exception, never null.
                Intrinsics.checkNotNull(decrypt);
                return decrypt;
            case 1:
                int companion2 = CallbackActivity.NO_VALUE;
                String decrypt2 = StringCipher.decrypt("NVOWvnUfKohMDgVTibsumrIHo5bJLO0K46NGFpobrVr8UjRCi6nQOp4HstE=:a0xkT0RQZWVpdUllUmd5RQ==");
                Intrinsics.checkNotNull(decrypt2);
                return decrypt2;
            case 2:
                int companion3 = CallbackActivity.NO_VALUE;
                String decrypt3 = StringCipher.decrypt("GTEdGviDxSiyEGrvqpRSWGpP/qdF2TmJiiNf/RefR8GjhQhnOJR2j7jx7Po=:aVpZdmptYllOTWNyaWRhRA==");
                Intrinsics.checkNotNull(decrypt3);
                return decrypt3;
            case 3:
                int companion4 = CallbackActivity.NO_VALUE;
                String decrypt4 = StringCipher.decrypt("sfYvIftzIbmwpgOQ7Nypu/DqKgDH0pT8cB/ihEz1KDxxiMwahqiHcGcF8z4=:WW1GWllyRVZ0VVdaWVp2Uw==");
                Intrinsics.checkNotNull(decrypt4);
                return decrypt4;
            case 4:
                String decrypt5 = StringCipher.decrypt("SvKeFfPKrUNNbqbKrhplUfEgU67yuYThneS0QA==:dVVsdEpyWVhyc0xnQ1RLcw==");
                Intrinsics.checkNotNull(decrypt5);
                return decrypt5;
            case 5:
                String decrypt6 = StringCipher.decrypt("uGtqNzfFrHDfMLXYAKU0QYyvQJhFviSamSkyxaYMlfGe1nh8NBB5wN549+Q=:S1phdXZXWUlicXBnQlFKZA==");
                Intrinsics.checkNotNull(decrypt6);
                return decrypt6;
            case 6:
                String decrypt7 = StringCipher.decrypt("uUunifBVCmjzDnfaSOKs7assQkH5cPYkeKp0hbSxp1+sw2c/sYtPtquqgl4=:cWNnUHVmWmdrRG1PcEh0Rw==");
                Intrinsics.checkNotNull(decrypt7);
                return decrypt7;
            default:
                String decrypt8 = StringCipher.decrypt("vwNXAZwDnKbIhVdIitQjd6EPDuQGB+GBzjxfa23VjVJYZ0WeaInAaU24H4Q=:T3h0RUp2d21MaHdzRENEYw==");
                Intrinsics.checkNotNull(decrypt8);
                return decrypt8;
        }
    }
}
