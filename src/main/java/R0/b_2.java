/*
 * Sets the owner's flag f to true on an ON_START event and back to false on ON_STOP; every other
 * event leaves the flag unchanged.
 */
package R0;

import u0.k;
import u0.p_2;
import u0.s_2;
import kotlin.jvm.internal.Intrinsics;

public final class b_2 implements p_2 {
    public final c_2 l;

    public b_2(c_2 l) {
        this.l = l;
    }

    @Override
    public final void b(s_2 source, k.a_2 event) {
        c_2 owner = this.l;
        Intrinsics.checkNotNullParameter(owner, "this$0");

        if (event == k.a_2.ON_START) {
            owner.f = true;
        } else if (event == k.a_2.ON_STOP) {
            owner.f = false;
        }
    }
}
