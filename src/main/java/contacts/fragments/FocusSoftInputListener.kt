/*
 * When the window gains focus, moves focus to the fragment's includedBinding view and asks the
 * input method manager to show the soft keyboard for it. Losing focus does nothing.
 */
package contacts.fragments

import android.content.Context
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager

/**
 * Listener for keyboard focus in contact input
 */
class FocusSoftInputListener(
    private val fragment: ContactFragment
) : ViewTreeObserver.OnWindowFocusChangeListener {

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            fragment.binding.includedBinding.requestFocus()
            val ctx = fragment.mContext
            // SHOW_IMPLICIT marks the request as not made directly by the user.
            val imm = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(fragment.binding.includedBinding, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
