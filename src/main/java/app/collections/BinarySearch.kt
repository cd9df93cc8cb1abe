/*
 * Provides shared empty arrays and two binary searches over the first toIndex elements of a sorted
 * Int or Long array. Each search returns the index of a match, or the bitwise inverse of the
 * insertion point when there is no match.
 */
package app.collections

@JvmField
val EMPTY_INTS = IntArray(0)
@JvmField
val EMPTY_LONGS = LongArray(0)
@JvmField
val EMPTY_OBJECTS = arrayOfNulls<Any>(0)

fun binarySearchInts(array: IntArray, toIndex: Int, value: Int): Int {
    var lo = 0
    var hi = toIndex - 1
    while (lo <= hi) {
        val mid = (lo + hi).ushr(1)
        val midVal = array[mid]
        if (midVal < value) {
            lo = mid + 1
        } else if (midVal > value) {
            hi = mid - 1
        } else {
            return mid // value found
        }
    }
    // When the value is missing, lo is its insertion point, and inverting it makes the result
    // negative. For example, searching for 5 in [1,3,7] ends with lo=2 and returns -3.
    return lo.inv()
}

fun binarySearchLongs(array: LongArray, toIndex: Int, value: Long): Int {
    var lo = 0
    var hi = toIndex - 1
    while (lo <= hi) {
        val mid = (lo + hi).ushr(1)
        val midVal = array[mid]
        if (midVal < value) {
            lo = mid + 1
        } else if (midVal > value) {
            hi = mid - 1
        } else {
            return mid // value found
        }
    }
    return lo.inv()
}
