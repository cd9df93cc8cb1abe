/*
 * Returns a value for an index fixed at construction by walking an if/else chain on that index.
 * Most branches decrypt a fixed literal with StringCipher.decrypt and return it as a String after
 * Intrinsics.checkNotNull. Index 4 instead parses its decrypted text into a boxed Double. Indexes
 * 0 to 6 have their own literals, and any other value takes the fallback.
 */
package suppliers;

import app.phonecalls.dialer.contacts.callback.activities.CallbackActivity;
import cipher.StringCipher;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsStrings implements T7.a_2 {
    public final int index;

    public SettingsStrings(int i) {
        this.index = i;
    }

    @Override
    public final Object a() {
        // Copied to a local so each comparison in the chain reads the same value.
        int i = this.index;
        if (i == 0) {
            int companion = CallbackActivity.NO_VALUE;
            String decrypt = StringCipher.decrypt("SToLPANctwTyErPvW9KWzP4+2oVYhOcMul/pqOUaSbCVAUXyofHONH/lS8aj+0mcWVVENZtigrflhCyI:UGhXUmNVaXdhSmd1Y1NLdQ==");
            Intrinsics.checkNotNull(decrypt);
            return decrypt;
        } else if (i == 1) {
            int companion = CallbackActivity.NO_VALUE;
            String decrypt2 = StringCipher.decrypt("gJSpreYnLbzpXipTqKip9LOHUB8CpFhl9jVd8cFgu53BhuK/CVLRIkH4ywE=:Z2dib2ZBYXFFQkZ3YmNScw==");
            Intrinsics.checkNotNull(decrypt2);
            return decrypt2;
        } else if (i == 2) {
            int companion = CallbackActivity.NO_VALUE;
            String decrypt3 = StringCipher.decrypt("YagOYcTivebFTdcktFvxpza1YWBeEOUuL9MDs+sDJd3JsZxV9qU0le3T/ZM=:anJKQ0dQZGdaRWpibUpMdw==");
            Intrinsics.checkNotNull(decrypt3);
            return decrypt3;
        } else if (i == 3) {
            int companion = CallbackActivity.NO_VALUE;
            String decrypt4 = StringCipher.decrypt("CcpiGlEnYlRqIpXhd7bnb/2HSxY7EFRJgNDoW5lnyJ0jpSDx2+B5V/7JcOE=:dXZvUWhrd01OYlFZaGl1TA==");
            Intrinsics.checkNotNull(decrypt4);
            return decrypt4;
        } else if (i == 4) {
            String decrypt5 = StringCipher.decrypt("gZiyHZJELaFZic18zJerSft6pd6aZfhHAiIHlw==:NW9talozR05kblhnV3hCQQ==");
            Intrinsics.checkNotNull(decrypt5);
            // Double.parseDouble trims surrounding whitespace and throws NumberFormatException if
            // the decrypted text is not a number, so index 4 can fail in a way the string branches
            // cannot. Callers must cast this result to Double, not String.
            return Double.valueOf(Double.parseDouble(decrypt5));
        } else if (i != 5) {
            if (i != 6) {
                String decrypt6 = StringCipher.decrypt("mXjwAIXunkJMxGYWKRquqFo190mpugVxRtgB+948NpaYtaK7kZKXUm4A3oY=:bkVIcHRnTHRScEdzUmliYg==");
                Intrinsics.checkNotNull(decrypt6);
                return decrypt6;
            }
            String decrypt7 = StringCipher.decrypt("OGIJYeAZkzTggPjrehw5xaZxBao9SFgbbiPwmufY80h7jfsw6hZ89ESGNjQ=:SGdEamZRZnBERFRQZ2hDZg==");
            Intrinsics.checkNotNull(decrypt7);
            return decrypt7;
        } else {
            String decrypt8 = StringCipher.decrypt("fVsygeDVAloMuaOaIDtBZ7+UGvuwmBA55craCBndIEBuC5oGi3aaUXpp1yY=:blR3eEVOeFF6dVJad0tPaA==");
            Intrinsics.checkNotNull(decrypt8);
            return decrypt8;
        }
    }
}
