/*
 * Exposes ValueSource.getValue() through a single object and reads the value again on every call.
 */
package provider

object DelegatingProvider {

    fun resolveValue(): Int = ValueSource.getValue()

}
