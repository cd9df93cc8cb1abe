/*
 * Turns an index stored at construction into a value returned by a(), mostly by decrypting a fixed
 * literal with StringCipher.decrypt. Every decrypting branch passes its result through
 * Intrinsics.checkNotNull, so a null from decryption surfaces as NullPointerException instead of
 * being returned. Indexes 0 to 7 have their own branch, and any other value uses the default
 * literal. The instance holds no state besides the index, so repeated calls redo the decryption.
 */
package suppliers;

import app.phonecalls.dialer.contacts.callback.activities.CallbackActivity;
import cipher.StringCipher;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Supplies one value per index, fixed at construction. Most results are Strings, but index 4
 * returns Unit.INSTANCE, so callers must not cast every result to String.
 */
public final class ContactStrings implements T7.a_2 {
    /**
     * Set once in the constructor; any int is accepted, and values outside 0 to 7 are handled by
     * default.
     */
    public final int index;

    public ContactStrings(int i) {
        this.index = i;
    }

    @Override
    public final Object a() {
        // Example: new ContactStrings(7).a() decrypts its own literal, while new ContactStrings(8)
        // or new ContactStrings(-1) decrypts the default one.
        switch (this.index) {
            case 0:
                int companion = CallbackActivity.NO_VALUE;
                String decrypt = StringCipher.decrypt("FMfnYvgwNEYahWDfXVHJJYjcwd1tPqthg3jAghEY2ICN+wsjGn77vgve6OA=:dklUcUxPSUxnd0hNcmtaRg==");
                // A null here would throw NullPointerException, so the decrypting branches only
                // ever return non-null Strings.
                Intrinsics.checkNotNull(decrypt);
                return decrypt;
            case 1:
                int companion2 = CallbackActivity.NO_VALUE;
                String decrypt2 = StringCipher.decrypt("XHzqUZmQByOmkFeJugzh2KWZTEGPGhelhn9XUkTn/tbFqcL9vDxxbVzT0gm/ddD1xSZSrWApOc1Y1i3e:V2tmWFBmcFVFS2ZkTVNCeA==");
                Intrinsics.checkNotNull(decrypt2);
                return decrypt2;
            case 2:
                int companion3 = CallbackActivity.NO_VALUE;
                String decrypt3 = StringCipher.decrypt("ZcjfKvZhuLbYWPIoK3GXGq+AG8D6nuv/MUSiJgKaabjuiO61m5CoEfrQ4oKvsRm+qh5eMKkm7TwEaesZ:ZmF4VVpUUmZ0T2h0c2RYdg==");
                Intrinsics.checkNotNull(decrypt3);
                return decrypt3;
            case 3:
                int companion4 = CallbackActivity.NO_VALUE;
                String decrypt4 = StringCipher.decrypt("QpVspEhIKEtlFYqSLZZDtjJZZPaBji6tSYhQXJxwL+Xlv7HSHHoqbelrRDmLTopkG+IKJpyTEkAEV7xj:alliSXFWcWNqQkJqTUFmVw==");
                Intrinsics.checkNotNull(decrypt4);
                return decrypt4;
            case 4:
                // Returns Unit.INSTANCE as it is, with no decryption.
                return Unit.INSTANCE;
            case 5:
                String decrypt5 = StringCipher.decrypt("792End0lcTYGQaqJDi60q2662P9DXCiU0FuEDA==:eDgxeVAwOXVsV0FRU1BsUg==");
                Intrinsics.checkNotNull(decrypt5);
                return decrypt5;
            case 6:
                String decrypt6 = StringCipher.decrypt("GtzDPBBBSndXPyUHTWeeyKWkaV4inVIhp0GNgg==:THNHWllydmxkam9md09rag==");
                Intrinsics.checkNotNull(decrypt6);
                return decrypt6;
            case 7:
                String decrypt7 = StringCipher.decrypt("BLhUszhxTzZUbfbgSNdPiWNRNUor10nMofluVFFGl28yKwQ4u2ZA/DkK0WY=:a3B3SkRSV2xmSEVrYkZKdg==");
                Intrinsics.checkNotNull(decrypt7);
                return decrypt7;
            default:
                String decrypt8 = StringCipher.decrypt("icmYzDwpOcSbpQIHtCBTCRRUDxnwTMJ15ykr158viKwAxrC+egwCbW43hpE=:R3ZMamRzWHVvbUVHYVFrbg==");
                Intrinsics.checkNotNull(decrypt8);
                return decrypt8;
        }
    }
}
