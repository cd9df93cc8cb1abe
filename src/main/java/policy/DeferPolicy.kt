/*
 * Wraps a single defer flag as a value compared only by that flag, with shared instances for the
 * on and off cases.
 */
package policy

class DeferPolicy(val `defer`: Boolean) {

    override fun equals(`other`: Any?): Boolean {
        if (`other` === this) return true
        if (`other` !is DeferPolicy) return false
        val deferPolicy = `other`
        if (`defer` != deferPolicy.`defer`) return false
        return true
    }

    override fun hashCode(): Int {
        var PRIME = 31
        var result = 1
        result = result * PRIME + -1
        // The hash is (1 × 31 − 1) × 31 + defer.hashCode(), so true gives 930 + 1231 = 2161 and
        // false gives 930 + 1237 = 2167.
        result = result * PRIME + `defer`.hashCode()
        return result
    }

    override fun toString(): String {
        // This prints, for example, "-1 defer:true".
        return "${-1} defer:${`defer`}"
    }

    companion object {

        val DEFER_OFF: DeferPolicy = DeferPolicy(false)

        val DEFER_ON: DeferPolicy = DeferPolicy(true)

    }


}
