package util.validation

/**
 * Interface to validate a particular type of object.
 */
interface Validator<T> {
    /**
     * Takes Any rather than T, so callers can test objects of any type.
     */
    fun accepts(item: Any): Boolean
    fun getLabel(): String
}
