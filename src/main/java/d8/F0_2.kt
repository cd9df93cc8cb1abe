/*
 * Runnable that, when run, passes s an E0_2 carrying this object. V appends p to its description
 * as timeMillis.
 */
package d8

import kotlin.time.DurationUnit
import kotlin.time.toDuration

class F0_2<U, T : U>(
    @JvmField val p: Long,
    completion: M0.f_2
) : i8.w_2<T>(completion, completion.m!!), Runnable {

    override fun V(): String = "${super.V()}(timeMillis=$p)"

    override fun run() {
        val delay = L_2.b(n)
        val diagnostics = if (delay is M_2) delay else null
        val message = if (diagnostics != null) {
            p.toDuration(DurationUnit.MILLISECONDS)
            diagnostics.I()
        } else {
            null
        }
        // Without an M_2 delay or a message from it, the text falls back to a fixed form, for
        // example "Timed out waiting for 500 ms" when p is 500.
        s(E0_2(message ?: "Timed out waiting for $p ms", this))
    }
}
