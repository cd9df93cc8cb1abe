/*
 * Chooses a result by an index fixed at construction. For the string indexes it decrypts a fixed
 * literal with StringCipher.decrypt, and for the rest it returns constants. Each decrypting branch
 * checks for null with Intrinsics.checkNotNull before returning, so a failure shows up as
 * NullPointerException. Indexes 0 to 9 have explicit branches, and any other value decrypts the
 * default literal. The constant branches do no decryption and cannot fail that way.
 */
package suppliers;

import app.phonecalls.dialer.contacts.callback.activities.CallbackActivity;
import cipher.StringCipher;
import app.language.LanguageBaseActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Supplies one value per index, fixed at construction. Result types differ by index: Strings for
 * most, Boolean.TRUE for 4, and Unit.INSTANCE for 5 and 6, so callers must cast per index.
 */
public final class FeatureStrings implements T7.a_2 {
    /**
     * Stored once; its value alone decides both the branch and the runtime type of what a()
     * returns.
     */
    public final int index;

    public FeatureStrings(int i) {
        this.index = i;
    }

    @Override
    public final Object a() {
        // Example: index 4 returns a Boolean without touching StringCipher, index 9 decrypts its
        // own literal, and index 10 or -1 decrypts the default one.
        switch (this.index) {
            case 0:
                int companion = CallbackActivity.NO_VALUE;
                String decrypt = StringCipher.decrypt("DvNTUMIApqOpvinbva62NB6M5uxfeHN1SzxE1UuKTM/Uxwf4Gq9Q7aVTGMiyJQkOprLWCin2r9zxHzCC:SFR4ZlBLc1FxdUlrUFV2WQ==");
                Intrinsics.checkNotNull(decrypt);
                return decrypt;
            case 1:
                int companion2 = CallbackActivity.NO_VALUE;
                String decrypt2 = StringCipher.decrypt("MFhuNXgKGexCYXPdZpC7MEqs6SHz4cHO6tmVqTwzDq3giyoUA1TBhMZ5QdY=:T0lna1VocG5MdFVLTlNGZQ==");
                Intrinsics.checkNotNull(decrypt2);
                return decrypt2;
            case 2:
                int companion3 = CallbackActivity.NO_VALUE;
                String decrypt3 = StringCipher.decrypt("vFLECoEVAbeUCsFZ1E8SpxlhlI0wqvequcginJ1UODvRKYsbaKytDrqPIMI=:dmlPV1hIVVlDSUNvQlBsdA==");
                Intrinsics.checkNotNull(decrypt3);
                return decrypt3;
            case 3:
                int companion4 = CallbackActivity.NO_VALUE;
                String decrypt4 = StringCipher.decrypt("rNLIWnUSJqXuPshHXedLKyBSxyWJuWWbxFSneEZqZYJgzqifBzuf2WU38j5+L/+U/qVpNXyfx742V7ld:emJ4U2h0YVllRHhJdUxPbg==");
                Intrinsics.checkNotNull(decrypt4);
                return decrypt4;
            case 4:
                return Boolean.TRUE;
            case 5:
                return Unit.INSTANCE;
            case 6:
                // Reads LanguageBaseActivity.DEFAULT_INDEX into a local before returning; the
                // returned object does not depend on that value.
                int unused = LanguageBaseActivity.DEFAULT_INDEX;
                return Unit.INSTANCE;
            case 7:
                String decrypt5 = StringCipher.decrypt("NfAgKPtTSnRz8LKw1bqSjJSGXqfRfyO70hPPoA==:eWFLU2x1b3NhNkh3YzJPNA==");
                // A null from decryption raises NullPointerException here rather than reaching
                // callers that cast the result to String.
                Intrinsics.checkNotNull(decrypt5);
                return decrypt5;
            case 8:
                String decrypt6 = StringCipher.decrypt("EQxYMqFGiGLqmRaFKdjkG6Yyh/oWoxDiA31oosBhelBLJSC0IRxdIqejEDU=:U01KQnBTT3JkZ3doR25ieA==");
                Intrinsics.checkNotNull(decrypt6);
                return decrypt6;
            case 9:
                String decrypt7 = StringCipher.decrypt("IJNWqOIoCuLngQaHFhGVgYq8zAuJ+cz+2SeI2iKh4y5ogspK1UR1cw2NeTA=:VlRubmlSc2J3QlBMWWVXTA==");
                Intrinsics.checkNotNull(decrypt7);
                return decrypt7;
            default:
                String decrypt8 = StringCipher.decrypt("GsBVDBXhxovoUNVH3wmebHdzXBSgrD9m5GG5jLs4+L4B1GxP6POsQ4KRurk=:cHJXc09mZ25ZRU1IT3FKTg==");
                Intrinsics.checkNotNull(decrypt8);
                return decrypt8;
        }
    }
}
