/*
 * n0_2 subclass whose y returns false for every throwable.
 */
package d8

class B0_2(
    parent: k0_2?) : n0_2(parent) {
    override fun y(e: Throwable): Boolean {
        return false
    }
}
