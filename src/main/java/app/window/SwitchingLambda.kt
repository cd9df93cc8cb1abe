/*
 * One function type serving two jobs, chosen by _arity: 0 triggers the dispatcher's back press and
 * returns Unit; any other value resolves the StateHolder's value.
 */
package app.window

import state.StateHolder
import state.StateHolderValue

class SwitchingLambda(private val instance: Any, private val _arity: Int) :
    () -> Any? {
    override fun invoke(): Any? = when (_arity) {
        0 -> {
            (instance as OnBackPressedDispatcher).onBackPressed()
            Unit
        }
        else -> {
            ((instance as StateHolder).valueLazy.value as StateHolderValue).resolve()
        }
    }
}
