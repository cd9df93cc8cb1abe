/*
 * Returns one of four fixed strings as a ValueProvider, picked by the constructor int: 0, 1 and 2
 * each have their own encoded string, and any other value gets the default. The chosen string is
 * decoded with StringCipher on each getString call and null-checked, so a null decode result
 * throws NullPointerException rather than being returned.
 */
package suppliers;

import app.phonecalls.dialer.contacts.callback.activities.CallbackActivity;

import cipher.StringCipher;
import functions.ValueProvider;
import kotlin.jvm.internal.Intrinsics;

public final class SecondaryStringProvider implements ValueProvider {
    public final int switching_field;

    /**
     * The index is stored once and never range-checked, because the default branch absorbs any
     * value outside 0 to 2.
     */
    public SecondaryStringProvider(int i) {
        this.switching_field = i;
    }

    @Override
    public final Object getString() {
        switch (this.switching_field) {
            case 0: {
                int i = CallbackActivity.NO_VALUE;
                String text = StringCipher.decode("GsNjrqAFxzdpVGNLL3xs4YvXbHq2g0swjHKNTJ1CFDeRIh0B/L0P6mzPdT0=:TFFuaXZqZUV5dUhoWnNmRg==");
                Intrinsics.checkNotNull(text);
                return text;
            }
            case 1: {
                String text = StringCipher.decode("iZRwoqhnjFAzHGUnmKMvJq48UrrIRqXcfmU0jZEXyHbeyH2+Hd9tWBRogpk=:alZUc05naXdJYkdNRHRibg==");
                Intrinsics.checkNotNull(text);
                return text;
            }
            case 2: {
                String text = StringCipher.decode("HfWpRDuANOqkcfLPrpjLQ9lMaAftTbxrhJr0Mw0o1cD84VZatFYD8+s2eUg=:SkZuYVRnR3VtdGhBVWlrbQ==");
                Intrinsics.checkNotNull(text);
                return text;
            }
            default: {
                // Also reached by negative indexes.
                String text = StringCipher.decode("thVHurbWNCwZsFcuZgVEDFSQPWtS9xSsuZso/CpOWr4V04E06adlvcMET8o=:SWd1S1VGSW1kQWxZQkdobQ==");
                Intrinsics.checkNotNull(text);
                return text;
            }
        }
    }
}
