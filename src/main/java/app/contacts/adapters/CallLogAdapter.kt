/*
 * Shows call log entries in a RecyclerView, one row per CallLogEntry in the list passed in.
 * onCreateViewHolder inflates the row layout, checks that its three text views exist and wraps
 * them in a binding kept by the view holder. onBindViewHolder then fills that binding from the
 * entry at the bound position. The adapter keeps a reference to the caller's list, so later edits
 * to it appear only once the caller notifies the adapter.
 */
package app.contacts.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.phonecalls.dialer.contacts.R
import com.google.android.material.textview.MaterialTextView
import app.ui.binding.CallRowBinding
import models.CallLogEntry
import app.dialer.util.formatDate
import app.dialer.util.formatDuration
import app.dialer.util.getCallTypeLabel
import app.dialer.util.isMissedCallType
import app.dialer.util.updateVisibility
import viewlookup.ViewLookup

class CallLogAdapter(
    private val context: Context,
    private val items: ArrayList<CallLogEntry>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Keeps the row binding so each bind reaches the views without looking them up again; the
     * binding's root layout is the item view.
     */
    class CallLogViewHolder(
        val binding: CallRowBinding
    ) : RecyclerView.ViewHolder(binding.rootLayout)

    /**
     * Each lookup is preceded by setting missingId, so the thrown message names the first absent
     * view; if duration_text is found but time_text is not, missingId is time_text when the throw
     * is reached.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.call_row, parent, false)
        var missingId = R.id.duration_text
        val durationView = ViewLookup.findChildViewById(view, R.id.duration_text) as MaterialTextView?
        if (durationView != null) {
            missingId = R.id.time_text
            val timeView = ViewLookup.findChildViewById(view, R.id.time_text) as MaterialTextView?
            if (timeView != null) {
                missingId = R.id.call_type_text
                val typeView = ViewLookup.findChildViewById(view, R.id.call_type_text) as MaterialTextView?
                if (typeView != null) {
                    // The cast expects the row layout's root to be a ConstraintLayout; any other
                    // root type fails here with ClassCastException.
                    val layout = view as ConstraintLayout
                    return CallLogViewHolder(CallRowBinding(layout, durationView, timeView, typeView))
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun getItemCount(): Int = items.size

    /**
     * The holder cast holds because onCreateViewHolder creates only CallLogViewHolder instances.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as CallLogViewHolder).binding.apply {
            val data = items[position]
            // The duration is hidden for call type 5, for missed calls and when it is zero
            titleText.updateVisibility(data.callType == 5 || isMissedCallType(data.callType) || data.duration == 0)
            subtitleText.text = formatDate("h:mm a", data.timestamp)
            detailText.text = context.getCallTypeLabel(data.callType)
            if (data.callType == 5 && isMissedCallType(data.callType)) return
            // Reached unless the entry has call type 5 and isMissedCallType also accepts it; the
            // Int duration is widened to Long for formatDuration.
            titleText.text = context.formatDuration(data.duration.toLong())
        }
    }
}
