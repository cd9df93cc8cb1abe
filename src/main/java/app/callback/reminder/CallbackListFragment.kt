/*
 * Lists recent calls and keeps the list current. onCreateView wraps two cards, the RecyclerView
 * and the root in a QuadHolder, and onViewCreated registers call-log and contacts observers as
 * permissions allow and starts a first load. Each load runs InitRecentCoroutine on Dispatchers.IO,
 * which reads the calls and hands off to InitRecentUpdateCoroutine on the main thread. Those
 * helpers read and write this fragment's public fields, so binding, recentCalls, adapter,
 * lastRecentCall and scrollToTop are state shared across that chain.
 */
package app.callback.reminder

import app.recentcalls.adapter.RecentCallsAdapter
import android.Manifest
import android.content.Context
import android.database.ContentObserver
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.CallLog
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.phonecalls.dialer.contacts.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import app.ui.binding.QuadHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import models.RecentCall
import app.dialer.util.hasCallLogPermissions
import app.dialer.util.hideViews
import app.dialer.util.setVisibleOrGone
import app.dialer.util.setVisibleOrInvisible
import app.dialer.util.showViews
import app.dialer.util.PermissionUtils

class CallbackListFragment : Fragment() {

    /**
     * first is the search card, second the view-style card, third the call list and fourth the
     * root; it is assigned in onCreateView, so any earlier read throws.
     */
    lateinit var binding: QuadHolder<MaterialCardView, MaterialCardView, RecyclerView, FrameLayout>
    lateinit var mContext: Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    /**
     * Null until the first load completes; the update step then creates it and on later loads
     * diffs new data into it.
     */
    var adapter: RecentCallsAdapter? = null
    var recentCalls: List<RecentCall> = emptyList()

    /**
     * Main-looper handler for both observers, so onChange runs on the main thread, where
     * lastChangeTime is read and written.
     */
    val handler = Handler(Looper.getMainLooper())

    inner class RecentCallsObserver : ContentObserver(handler) {
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)

            // Throttle logic
            val now = System.currentTimeMillis()
            // Only call-log changes are throttled: a change is acted on only if more than
            // throttleMillis have passed since the last accepted one. For example, changes at
            // 1000, 1300 and 1600 ms load at 1000 and 1600, while the one at 1300 is dropped with
            // no later retry. The first change always passes because lastChangeTime starts at 0.
            if (now - lastChangeTime > throttleMillis) {
                lastChangeTime = System.currentTimeMillis()
                CoroutineScope(Dispatchers.IO).launch {
                    // refresh = true makes the update step compare the newest call with the
                    // previous newest and scroll to the top when its number changed.
                    InitRecentCoroutine(this@CallbackListFragment, true).run()
                }
            }
        }
    }

    inner class ContactsObserver : ContentObserver(handler) {
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)

            // Contact changes reload without throttling and with refresh = false, so the list is
            // re-read and diffed but not scrolled to the top.
            CoroutineScope(Dispatchers.IO).launch {
                InitRecentCoroutine(this@CallbackListFragment, false).run()
            }
        }
    }

    val recentObserver = RecentCallsObserver()
    val contactsObserver = ContactsObserver()

    var scrollToTop = false
    var lastChangeTime = 0L
    val throttleMillis = 500L

    var lastRecentCall: RecentCall? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Each lookup below throws through missingView if the inflated layout lacks the id, so a
        // layout mismatch fails here rather than later.
        val callbackListFragmentLayout =
            inflater.inflate(R.layout.callback_list_fragment_layout, container, false)
        val searchButton =
            callbackListFragmentLayout.findViewById<MaterialCardView?>(R.id.search_button)
                ?: throw missingView(callbackListFragmentLayout, R.id.search_button)
        val viewStyleChangeButton =
            callbackListFragmentLayout.findViewById<MaterialCardView?>(R.id.view_style_change_button)
                ?: throw missingView(callbackListFragmentLayout, R.id.view_style_change_button)
        val recentCallsList =
            callbackListFragmentLayout.findViewById<RecyclerView?>(R.id.recent_calls_list)
                ?: throw missingView(callbackListFragmentLayout, R.id.recent_calls_list)
        val weekday = callbackListFragmentLayout.findViewById<MaterialTextView?>(R.id.weekday)
            ?: throw missingView(callbackListFragmentLayout, R.id.weekday)
        val day = callbackListFragmentLayout.findViewById<MaterialTextView?>(R.id.day)
            ?: throw missingView(callbackListFragmentLayout, R.id.day)
        val month = callbackListFragmentLayout.findViewById<MaterialTextView?>(R.id.month)
            ?: throw missingView(callbackListFragmentLayout, R.id.month)
        val year = callbackListFragmentLayout.findViewById<MaterialTextView?>(R.id.year)
            ?: throw missingView(callbackListFragmentLayout, R.id.year)
        // The root is cast to FrameLayout, so the layout's top-level view must be one or this
        // throws ClassCastException.
        binding = QuadHolder(
            searchButton,
            viewStyleChangeButton,
            recentCallsList,
            callbackListFragmentLayout as FrameLayout
        )

        return callbackListFragmentLayout
    }

    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

    override fun onDestroyView() {
        // Stops further onChange callbacks from either observer once the view is torn down; loads
        // already launched in their own CoroutineScope are not cancelled.
        val resolver = mContext.contentResolver
        resolver.unregisterContentObserver(recentObserver)
        resolver.unregisterContentObserver(contactsObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are registered per permission: the call-log one needs call-log permissions,
        // and the contacts one needs both READ_CONTACTS and WRITE_CONTACTS. Neither is registered
        // without the required set.
        if (PermissionUtils.hasRequiredPermissions(mContext)) {
            val resolver = mContext.contentResolver
            if (mContext.hasCallLogPermissions())
                resolver.registerContentObserver(CallLog.CONTENT_URI, true, recentObserver)
            if (PermissionUtils.hasPermission(mContext, Manifest.permission.READ_CONTACTS) &&
                PermissionUtils.hasPermission(mContext, Manifest.permission.WRITE_CONTACTS)
            )
                resolver.registerContentObserver(
                    ContactsContract.Contacts.CONTENT_URI,
                    true,
                    contactsObserver
                )
        }

        val buttons = binding
        // The first card opens the dialer, the second the app.
        buttons.first.setOnClickListener(ActionClickListener(this, 0))
        buttons.second.setOnClickListener(NavigationClickListener(this, 0))

        if (PermissionUtils.hasRequiredPermissions(mContext)) {
            // The first load passes refresh = false, so it only records lastRecentCall and builds
            // the adapter; the early return below keeps the no-permission branch from also
            // running.
            CoroutineScope(Dispatchers.IO).launch {
                InitRecentCoroutine(this@CallbackListFragment, false).run()
            }
            hideViews(binding.first, binding.second)
            setVisibleOrInvisible(binding.third, true)
            return
        }
        showViews(binding.first, binding.second)
        setVisibleOrGone(binding.third, true)
    }
}
