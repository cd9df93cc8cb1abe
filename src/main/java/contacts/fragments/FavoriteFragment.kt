/*
 * Shows the starred contacts and keeps them current. Each resume, each picker or details result,
 * each contacts change and each permission result other than a granted code 456 calls
 * loadFavorites. loadFavorites checks the contacts permissions, registers one observer, reads the
 * starred list on an IO coroutine and applies it on the main thread. The first load builds the
 * SwipeContactsAdapter with three handlers bound to this fragment; later loads diff the old list
 * into that same adapter. A result that arrives after the view is gone is dropped.
 */
package contacts.fragments

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.ContentObserver
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.IntentCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.reminder.ContextClickListener
import app.callback.reminder.MainClickListener
import app.dialer.util.callNumber
import app.dialer.util.getStarredContacts
import app.dialer.util.setContactStarred
import app.dialer.util.setVisibleOrGone
import app.phonecalls.dialer.contacts.R
import app.recentcalls.adapter.SwipeContactsAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import models.CallRequest
import models.UserContact
import pub.devrel.easypermissions.EasyPermissions

/**
 * The favorites tab: the starred contacts in swipe rows (call the first number, open details,
 * unstar), a button that stars a contact chosen in the picker, and the contacts permission prompt.
 * Its callers also name it ContactDetailFragment.
 */
class FavoriteFragment : Fragment() {

    /**
     * Set in onAttach. Every load and result path returns early, or skips its work, while this is
     * still null.
     */
    @JvmField
    var mContext: Context? = null

    /** The number a row's call button dials once the phone permissions are granted (code 456). */
    @JvmField
    var callRequest: CallRequest? = null

    @JvmField
    val phonePermissions = arrayOf(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE)

    /**
     * loadFavorites reads contacts and registers the observer only when both of these are held.
     */
    @JvmField
    val contactPermissions = arrayOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)

    /** Opens the contact picker; the chosen contact is starred. */
    @JvmField
    var activityResultLauncher: ActivityResultLauncher<Intent>? = null

    /** Opens contact details; the list is reloaded on return. */
    @JvmField
    var activityLauncher: ActivityResultLauncher<Intent>? = null

    private var adapter: SwipeContactsAdapter? = null
    private var list: RecyclerView? = null
    private var emptyView: View? = null
    private var permissionView: View? = null
    /**
     * Bound to the main looper, so the observer's onChange, and the reload it starts, run on the
     * UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Watches the whole contacts table including descendants, so editing any contact, starred or
     * not, triggers a full reload.
     */
    private val contactObserver = object : ContentObserver(handler) {
        override fun onChange(selfChange: Boolean) {
            loadFavorites()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launchers are registered in onCreate because the Activity Result API requires
        // registration before the fragment is started.
        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            val contact = if (data == null) null else IntentCompat.getParcelableExtra(data, "user_contact", UserContact::class.java)
            val context = mContext
            // Only an OK result carrying a "user_contact" extra does anything, so cancelling the
            // picker changes nothing. The star is written on IO, then the list is reloaded on
            // Main.
            if (result.resultCode == Activity.RESULT_OK && contact != null && context != null) {
                CoroutineScope(Dispatchers.IO).launch {
                    context.setContactStarred(contact.id, true)
                    withContext(Dispatchers.Main) { loadFavorites() }
                }
            }
        }
        // Reloads whatever the result code, so the list reflects any change made while the details
        // screen was open.
        activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            loadFavorites()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_favorite, container, false)
        list = view.findViewById(R.id.favorites_list)
        emptyView = view.findViewById(R.id.favorites_empty)
        permissionView = view.findViewById(R.id.favorites_permission)
        list?.layoutManager = LinearLayoutManager(requireContext())
        view.findViewById<View>(R.id.favorites_add).setOnClickListener(MainClickListener(this, 1))
        view.findViewById<View>(R.id.favorites_permission_button).setOnClickListener(ContextClickListener(this, 1))
        return view
    }

    override fun onResume() {
        super.onResume()
        loadFavorites()
    }

    override fun onDestroyView() {
        mContext?.contentResolver?.unregisterContentObserver(contactObserver)
        // Clearing the adapter makes the next view's first load build and attach a new one.
        // Otherwise later loads would only diff into the old adapter, which the new RecyclerView
        // never received.
        adapter = null
        super.onDestroyView()
    }

    /** Reads the starred contacts when the contacts permissions are held, else shows the prompt. */
    fun loadFavorites() {
        val context = mContext ?: return
        val granted = EasyPermissions.hasPermissions(context, *contactPermissions)
        permissionView?.let { setVisibleOrGone(it, granted) }
        if (!granted) {
            list?.let { setVisibleOrGone(it, true) }
            return
        }
        // Unregistering first keeps a single registration, even though this runs on every resume
        // and on every change notification.
        context.contentResolver.unregisterContentObserver(contactObserver)
        context.contentResolver.registerContentObserver(ContactsContract.Contacts.CONTENT_URI, true, contactObserver)
        // This scope is not tied to the fragment, so the coroutine can outlive the view; the view
        // check below drops such late results.
        CoroutineScope(Dispatchers.IO).launch {
            val starred = context.getStarredContacts()
            withContext(Dispatchers.Main) {
                if (view == null) return@withContext
                // The list and the empty view take opposite flags from the same emptiness test, so
                // going from zero starred contacts to one or more swaps which of the two is shown.
                list?.let { setVisibleOrGone(it, starred.isEmpty()) }
                emptyView?.let { setVisibleOrGone(it, starred.isNotEmpty()) }
                val current = adapter
                if (current == null) {
                    adapter = SwipeContactsAdapter(
                        starred,
                        ResultHandler(this@FavoriteFragment, 0),
                        ContactActionHandler(this@FavoriteFragment, 0),
                        ContactOperationHandler(this@FavoriteFragment, 0)
                    )
                    list?.adapter = adapter
                } else {
                    // The diff runs on the main thread from the adapter's current list to the new
                    // one. contacts is replaced before dispatching so the adapter already reports
                    // the new size when the notifications arrive.
                    val diff = DiffUtil.calculateDiff(SwipeContactsAdapter.SwipeContactsDiffCallback(current.contacts, starred))
                    current.contacts = starred
                    diff.dispatchUpdatesTo(current)
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val context = mContext ?: return
        // For code 456 with both phone permissions now held, callRequest's number is dialed, or
        // nothing happens if it is null. A denied 456, or any other code, reloads instead.
        if (requestCode == 456 && EasyPermissions.hasPermissions(context, *phonePermissions)) {
            callRequest?.let { context.callNumber(it.number) }
        } else {
            loadFavorites()
        }
    }
}
