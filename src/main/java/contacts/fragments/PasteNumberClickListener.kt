/*
 * One click handler with two modes. In mode 0 it takes plain text from the clipboard, normalizes
 * it as a phone number, and either writes it into the keypad display or shows an error toast. The
 * popup is dismissed in every mode 0 path, including errors. Any other mode passes the given
 * recent call to the adapter's details handler.
 */
package contacts.fragments

import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.telephony.PhoneNumberUtils
import android.view.View
import android.widget.PopupWindow
import app.recentcalls.adapter.RecentCallsAdapter
import models.RecentCall
import app.dialer.util.showToastResource
import app.phonecalls.dialer.contacts.R
import java.util.regex.Pattern

/**
 * mId 0: pastes a phone number from the clipboard into the keypad and closes the popup;
 * any other value: opens the details of a recent call.
 */
class PasteNumberClickListener(
    val mId: Int,
    val owner: Any,
    val item: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mId) {
            0 -> {
                val keypadFragment = owner as KeypadFragment
                val clipboard =
                    keypadFragment.mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                var copiedText = ""
                // Only a plain-text primary clip is read; anything else leaves the text empty,
                // which leads to the error toast below.
                if (clipboard.hasPrimaryClip() && clipboard.primaryClipDescription?.hasMimeType(
                        ClipDescription.MIMETYPE_TEXT_PLAIN
                    ) == true
                ) {
                    copiedText = clipboard.primaryClip?.getItemAt(0)?.text?.toString() ?: ""
                }
                // Normalization keeps digits and converts keypad letters to digits. For example,
                // "(555) 123-4567" becomes "5551234567" and "1-800-FLOWERS" becomes "18003569377".
                val normalizedNumber = PhoneNumberUtils.normalizeNumber(copiedText)
                if (normalizedNumber.isEmpty()) {
                    showToastResource(
                        R.string.input_is_not_suitable_for_phone_numbers,
                        keypadFragment.mContext
                    )
                } else {
                    // The pattern accepts only digits, plus, minus, parentheses, space, star and
                    // hash, from start to end.
                    val numberPattern = Pattern.compile("^[0-9+\\-\\)\\( *#]+$")
                    val matcher = numberPattern.matcher(normalizedNumber)
                    if (matcher.matches()) {
                        keypadFragment.deleteDigit(true)
                        keypadFragment.appendToDisplay(normalizedNumber, true)
                    } else {
                        showToastResource(
                            R.string.input_is_not_suitable_for_phone_numbers,
                            keypadFragment.mContext
                        )
                    }
                }
                (item as PopupWindow).dismiss()
            }

            else -> {
                (owner as RecentCallsAdapter).onDetailsClick(
                    item as RecentCall
                )
            }
        }
    }
}
