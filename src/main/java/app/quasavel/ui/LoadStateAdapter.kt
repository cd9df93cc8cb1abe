/*
 * Renders the footer row that mirrors a paged list's load state: a spinner while loading, and an
 * error message plus a retry button after a failure. Views are inflated and checked by hand into a
 * ProgressRowBinding. Each holder wires its button's click once to a MainClickListener built from
 * the activity given to the adapter.
 */
package app.quasavel.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.callback.reminder.MainClickListener as ActionClickListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import app.ui.binding.ProgressRowBinding as ItemLoadStateBinding
import androidx.paging.LoadState
import app.ui.listeners.PagingCacheClearAction as CallBlockerActivity

class LoadStateAdapter(
    val activity: CallBlockerActivity,
) : androidx.paging.LoadStateAdapter<RecyclerView.ViewHolder>() {

    init {
        // Starting from NotLoading keeps the footer row hidden until the first Loading or Error,
        // because LoadStateAdapter by default shows its item only for those two states.
        loadState = LoadState.NotLoading(false)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, loadState: LoadState
    ): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131558518, parent, false)
        // A missing child view throws a NullPointerException naming its resource, so a layout
        // mismatch shows up as soon as the first footer is created.
        val second = ViewBindings.findChildViewById(view, 2131361982) as MaterialButton?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131361982)))
        val third = ViewBindings.findChildViewById(view, 2131362477) as CircularProgressIndicator?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131362477)))
        val txtPhone = ViewBindings.findChildViewById(view, 2131362713) as MaterialTextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131362713)))
        val binding = ItemLoadStateBinding(view as ConstraintLayout, second, third, txtPhone)
        return ViewHolder(binding, activity)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, loadState: LoadState) {
        with((holder as ViewHolder).binding) {
            // Show a progress bar while loading and a retry button on errors
            progressIndicator.visibility = (if (loadState is LoadState.Loading) View.VISIBLE else View.GONE)
            // For example, an Error state shows the button and the message and hides the spinner,
            // while NotLoading hides all three.
            actionButton.visibility = (if (loadState is LoadState.Error) View.VISIBLE else View.GONE)
            with(statusText) {

                visibility = (if (loadState is LoadState.Error) View.VISIBLE else View.GONE)
                // The message can be null when the error carries none, which leaves the text view
                // blank.
                if (loadState is LoadState.Error) {
                    text = loadState.error.localizedMessage
                }
            }
        }
    }

    class ViewHolder(val binding: ItemLoadStateBinding, retry: CallBlockerActivity) :
        RecyclerView.ViewHolder(binding.rootLayout) {

        init {
            // The listener is attached in init, not in onBindViewHolder, so each holder gets
            // exactly one listener however often it is rebound.
            binding.actionButton.setOnClickListener(ActionClickListener(retry, 10))
        }

    }

}
