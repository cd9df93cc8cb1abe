/*
 * Long-pressing the keypad's number display opens a small popup near it with a paste option.
 * Tapping that option goes to a PasteNumberClickListener in mode 0, which gets both the fragment
 * and the popup so it can fill the display and then close the popup.
 */
package contacts.fragments

import android.content.Context.LAYOUT_INFLATER_SERVICE
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.phonecalls.dialer.contacts.R
import com.google.android.material.textview.MaterialTextView

class DialPadLongClickListener(val fragment: KeypadFragment) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        val binding = fragment.binding
        val numberInput = binding.numberDisplay
        val inflater =
            numberInput.context.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.item_pasted_number, null)
        val popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        val pasteText = popupView.findViewById<MaterialTextView>(R.id.textPasted)
        pasteText.setOnClickListener(
            PasteNumberClickListener(
                0,
                fragment,
                popupWindow
            )
        )
        // The popup anchors below the display's bottom-left corner, so the offsets place it
        // mid-width and two heights up. For example, with a 100px-tall display the popup's top
        // sits 100px above the display's top.
        popupWindow.showAsDropDown(numberInput, numberInput.width / 2, -numberInput.height * 2)
        // Returning true consumes the long press, so no ordinary click is delivered after it.
        return true
    }
}
