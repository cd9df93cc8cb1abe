/*
 * Returns a value chosen by an index fixed at construction, using an if/else chain instead of a
 * switch. Indexes 0 to 3, 5 and 6 each decrypt their own literal with StringCipher.decrypt and
 * pass it through Intrinsics.checkNotNull. Those branches therefore return a non-null String or
 * throw NullPointerException. Index 4 returns a constant, and any index the chain does not match
 * decrypts a shared fallback literal.
 */
package suppliers;

import app.phonecalls.dialer.contacts.callback.activities.CallbackActivity;
import cipher.StringCipher;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class NetworkStrings implements T7.a_2 {
    public final int index;

    public NetworkStrings(int i) {
        this.index = i;
    }

    @Override
    public final Object a() {
        // Read once into a local so the whole chain compares one value.
        int i = this.index;
        if (i == 0) {
            int companion = CallbackActivity.NO_VALUE;
            String decrypt = StringCipher.decrypt("TmzQZpHeImsQjdWO0QA/bt3bSOpsyEoTFxtLCsaUzBifHz5Hqi5/EUP0T8yW5f2aMISBd51A+GGz8QqQ:ZmRWV01VVWZmTW9VdXRFQg==");
            // checkNotNull throws NullPointerException on a null decryption result, so callers
            // never receive null from the decrypting branches.
            Intrinsics.checkNotNull(decrypt);
            return decrypt;
        } else if (i == 1) {
            int companion = CallbackActivity.NO_VALUE;
            String decrypt2 = StringCipher.decrypt("AEmbuvPjyPJAWuypWyXLju+hp4v/z/c73ZLOnHQLNkIvSpJW1qcKqFW3UKc=:VEVrcGZCYmd0SnBvSVBJdg==");
            Intrinsics.checkNotNull(decrypt2);
            return decrypt2;
        } else if (i == 2) {
            int companion = CallbackActivity.NO_VALUE;
            String decrypt3 = StringCipher.decrypt("VpDIBDQhsvJFYtMjY/t2yMuCgodlhaZz3R8MZ/KtpaxWfwFJevIRbC3ENi8=:SUNTTkxmd2NOdG91bnFSQQ==");
            Intrinsics.checkNotNull(decrypt3);
            return decrypt3;
        } else if (i == 3) {
            int companion = CallbackActivity.NO_VALUE;
            String decrypt4 = StringCipher.decrypt("btCnUTLuTvtnajlZ9LnWBIsslmUFfmBNQf/Gre6eAEUsBWdE98x5sGiipAI=:Y1pnU3BGZmpMc0d5WWFMag==");
            Intrinsics.checkNotNull(decrypt4);
            return decrypt4;
        } else if (i == 4) {
            // Index 4 returns Unit.INSTANCE instead of a decrypted string.
            return Unit.INSTANCE;
        } else {
            // The nested tests order the remaining cases. If i is neither 5 nor 6, it goes to the
            // fallback literal. If i equals 6, it skips the inner block and decrypts the next
            // literal. If i equals 5, it skips both and decrypts the last one. Example: index 7 or
            // -2 returns the fallback text.
            if (i != 5) {
                if (i != 6) {
                    String decrypt5 = StringCipher.decrypt("OaFGGdZsHeMkhgULQRia6IP9B/6E6pt+iw91q1hZT31SY+gK7TAY+X0EpQQ=:dW54TmxmYUlLQ0tmRE5EaA==");
                    Intrinsics.checkNotNull(decrypt5);
                    return decrypt5;
                }
                String decrypt6 = StringCipher.decrypt("bTVijGyvfTYDFmCniMtCWVbuiIQOjtj0X3oZpbRBzBEqiSKKpOUciCGVYLU=:c1pYbUtrQmdoeFdJZmJ5Tg==");
                Intrinsics.checkNotNull(decrypt6);
                return decrypt6;
            }
            String decrypt7 = StringCipher.decrypt("AtBpbplsDjVgKTAsyjbypJVrg20+j5i1aj6zrSf64qXJjOHfWm2pmwoqQZc=:cE9PeEtXUEd0VlhuWkdIcw==");
            Intrinsics.checkNotNull(decrypt7);
            return decrypt7;
        }
    }
}
