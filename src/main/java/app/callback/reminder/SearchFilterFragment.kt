/*
 * Builds a screen whose text field drives the state of a send button. onCreateView finds every
 * required view, throwing with the resource name when one is missing, and wraps them in a
 * LayoutBinding; onViewCreated then works only through that binding's fields. It passes all five
 * send buttons to hideViews and attaches a listener to each preset check and send button. It also
 * watches the custom text so that each edit updates the custom button's visibility and icon.
 */
package app.callback.reminder

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.phonecalls.dialer.contacts.R
import com.google.android.material.radiobutton.MaterialRadioButton
import app.ui.binding.LayoutBinding
import app.dialer.util.hideViews
import app.dialer.util.isBlank
import app.dialer.util.setVisibleOrInvisible

class SearchFilterFragment : Fragment() {
    /**
     * Assigned in onCreateView from the looked-up views and read in onViewCreated only through its
     * own field names, so the constructor's argument order decides which view each field refers
     * to.
     */
    lateinit var binding: LayoutBinding
    /**
     * Captured in onAttach; afterTextChanged uses it to load the custom button's drawables.
     */
    lateinit var mContext: Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each required lookup throws through missingView when the layout lacks the id, and the
        // four radio buttons are required as well.
        val searchFragmentLayout = inflater.inflate(R.layout.search_filter_fragment_layout, container, false)
        val pickUpAfterButton = searchFragmentLayout.findViewById<AppCompatImageButton?>(R.id.pick_date_after_button)
            ?: throw missingView(searchFragmentLayout, R.id.pick_date_after_button)
        val pickUpBeforeButton = searchFragmentLayout.findViewById<AppCompatImageButton?>(R.id.pick_date_before_button)
            ?: throw missingView(searchFragmentLayout, R.id.pick_date_before_button)
        val recentSkipCalledFrom = searchFragmentLayout.findViewById<AppCompatImageButton?>(R.id.recent_skip_calls_from)
            ?: throw missingView(searchFragmentLayout, R.id.recent_skip_calls_from)
        val callStatusFrom = searchFragmentLayout.findViewById<AppCompatImageButton?>(R.id.call_status_from_button)
            ?: throw missingView(searchFragmentLayout, R.id.call_status_from_button)
        val searchButton = searchFragmentLayout.findViewById<AppCompatImageButton?>(R.id.search_filter_button)
            ?: throw missingView(searchFragmentLayout, R.id.search_filter_button)
        val searchNumberText = searchFragmentLayout.findViewById<AppCompatEditText?>(R.id.search_number_text)
            ?: throw missingView(searchFragmentLayout, R.id.search_number_text)
        val addFilterDetailCard = searchFragmentLayout.findViewById<AppCompatImageView?>(R.id.add_filter_details_card)
            ?: throw missingView(searchFragmentLayout, R.id.add_filter_details_card)
        val month = searchFragmentLayout.findViewById<MaterialRadioButton?>(R.id.filter_month)
            ?: throw missingView(searchFragmentLayout, R.id.filter_month)
        val week = searchFragmentLayout.findViewById<MaterialRadioButton?>(R.id.filter_week)
            ?: throw missingView(searchFragmentLayout, R.id.filter_week)
        val day = searchFragmentLayout.findViewById<MaterialRadioButton?>(R.id.filter_day)
            ?: throw missingView(searchFragmentLayout, R.id.filter_day)
        val threeMonths = searchFragmentLayout.findViewById<MaterialRadioButton?>(R.id.filter_three_months)
            ?: throw missingView(searchFragmentLayout, R.id.filter_three_months)

        // The root is cast to ConstraintLayout, so the layout's top-level view must be one or this
        // throws ClassCastException.
        binding = LayoutBinding(
            searchFragmentLayout as ConstraintLayout,
            pickUpAfterButton,
            pickUpBeforeButton,
            recentSkipCalledFrom,
            callStatusFrom,
            searchButton,
            searchNumberText,
            month,
            week,
            day,
            threeMonths,
        )

        return searchFragmentLayout
    }

    /**
     * Names the missing view by getResourceName, in package:type/entry form, rather than by its
     * integer id.
     */
    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All five send buttons are passed to hideViews before any listener is set; of these, only
        // the custom button is later passed to setVisibleOrInvisible here, on each text edit.
        hideViews(
            binding.presetButton1,
            binding.presetButton2,
            binding.presetButton3,
            binding.presetButton4,
            binding.customButton
        )

        // Checking a preset selects it and clears the others and the custom entry.
        binding.presetCheck1.setOnCheckedChangeListener(ToggleCheckListener(this, 0))

        binding.presetCheck2.setOnCheckedChangeListener(ModeCheckListener(this))

        binding.presetCheck3.setOnCheckedChangeListener(CallButtonCheckListener(this, 0))

        binding.presetCheck4.setOnCheckedChangeListener(PresetCheckListener(this))

        // Besides this click listener, the text watcher below reacts to every content change,
        // including changes made by code through setText.
        binding.customInput.setOnClickListener(ViewClickListener(this, 0))

        binding.customInput.addTextChangedListener(object : TextWatcher {
            // Only afterTextChanged does work; the other two TextWatcher methods are required by
            // the interface and left empty.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Runs after every change, so the custom button is passed to setVisibleOrInvisible
                // with true even when the text has just been cleared.
                setVisibleOrInvisible(binding.customButton, true)
                // The text is read from customInput itself rather than from s. The imported
                // app.dialer.util isBlank, not the standard one, chooses between
                // ic_cancel_start_icon for blank text and edit_text_background otherwise.
                if (binding.customInput.text.toString().isBlank()) {
                    val closeButtonSrc = ContextCompat.getDrawable(mContext, R.drawable.ic_cancel_start_icon)
                    binding.customButton.setImageDrawable(closeButtonSrc)
                }
                else{
                    val editTextSrc = ContextCompat.getDrawable(mContext, R.drawable.edit_text_background)
                    binding.customButton.setImageDrawable(editTextSrc)
                }
            }

        })


        // Each send button texts the caller its preset, the last one the custom text.
        binding.presetButton1.setOnClickListener(ContactClickListener(this, 0))

        binding.presetButton2.setOnClickListener(DialerClickListener(this, 0))

        binding.presetButton3.setOnClickListener(MainClickListener(this, 0))

        binding.presetButton4.setOnClickListener(PermissionClickListener(this, 0))

        binding.customButton.setOnClickListener(ContextClickListener(this, 0))
    }
}
