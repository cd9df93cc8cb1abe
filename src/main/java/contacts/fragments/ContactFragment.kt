package contacts.fragments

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
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsEvents
import models.UserContact
import app.dialer.util.setVisibleOrGone
import app.dialer.util.setVisibleOrInvisible
import app.phonecalls.dialer.contacts.R
import app.recentcalls.adapter.ContactsAdapter
import app.ui.binding.ContactFragmentBinding
import app.ui.decoration.ContactsDividerDecoration
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

/**
 * Fragment that lists device contacts with section headers and a letter side bar, or filters them
 * in search mode; contacts permissions are handled through EasyPermissions.
 */
class ContactFragment : Fragment(), EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {

    lateinit var binding: ContactFragmentBinding
    lateinit var mContext: Context
    var adapter: ContactsAdapter? = null
    var isSearch = false
    var stickyHeaderDecoration: ContactsDividerDecoration? = null
    /**
     * Main-looper handler, so contact change callbacks arrive on the main thread.
     */
    val handler = Handler(Looper.getMainLooper())
    private var viewJob = Job()
    private var focusListener: FocusSoftInputListener? = null

    /**
     * Any change under the contacts URI triggers a full reload; selfChange is not checked.
     */
    inner class ContactObserver : ContentObserver(handler) {
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            reloadContacts()
        }
    }
    /**
     * One shared instance, so the object unregistered in onDestroyView is the one registered here.
     */
    val contactObserver = ContactObserver()

    /**
     * Read by position from sectionProvider; filterContacts assigns a new list on every load.
     */
    var contacts = ArrayList<UserContact>()
    var query: String = ""

    @JvmField
    val permissions = arrayOf(
        android.Manifest.permission.READ_CONTACTS,
        android.Manifest.permission.WRITE_CONTACTS
    )
    /**
     * Request code 123 must match onPermissionsDenied and the settings dialog. EasyPermissions
     * calls this method again once every permission in the request is granted.
     */
    @AfterPermissionGranted(123)
    private fun checkContactPermission() {
        setVisibleOrGone(binding.layout2, true)
        setVisibleOrGone(binding.recyclerView, true)
        setVisibleOrGone(binding.filterView, true)
        // Check if the contacts permissions are already granted
        if (EasyPermissions.hasPermissions(mContext, *permissions)) {
            // The indicator stays visible until initContacts hides it on the main thread.
            binding.indicator.show()
            setVisibleOrGone(binding.layout1, true)
            reloadContacts()
            // Passing true also reports changes to URIs below CONTENT_URI, such as individual
            // contacts.
            mContext.contentResolver.registerContentObserver(ContactsContract.Contacts.CONTENT_URI,
                true, contactObserver)
        } else {
            // Without both permissions nothing is loaded and no observer is registered.
            binding.indicator.hide()
            setVisibleOrInvisible(binding.layout1, true)
        }
    }

    // Reload the contacts in the background
    fun reloadContacts() {
        // The load runs on IO; initContacts and filterContacts switch to Main for view work.
        CoroutineScope(Dispatchers.IO + viewJob).launch {
            initContacts()
        }
    }

    /**
     * Called when permissions of a request were denied.
     *
     * @param requestCode An integer indicating the request code associated with the permission request.
     * @param perms A list of permissions that were denied.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Check if the request code matches the contacts permission request
        if (requestCode == 123) {
            // Check if the permissions were permanently denied.
            if(EasyPermissions.somePermissionPermanentlyDenied(this@ContactFragment, perms)){
                // If permission was denied permanently, show settings dialog.
                AppSettingsDialog.Builder(this)
                    .setThemeResId(2132017445)
                    .setRationale(2131952027)
                    .setRequestCode(123)
                    .build()
                    .show()
            }
        }
    }

    /**
     * Callback triggered when a permission request is granted.
     *
     * @param requestCode The request code associated with the permission request.
     * @param perms The list of permissions that were granted.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Empty implementation as no specific action is required in this callback.
    }

    // No action is required for the rationale callbacks.
    override fun onRationaleAccepted(requestCode: Int) {}

    override fun onRationaleDenied(requestCode: Int) {}


    /**
     * Position 0 always starts a section; any other position starts one when its title differs
     * from the previous row's. For titles A, A, B, sections start at 0 and 2. Out-of-range
     * positions never start a section.
     */
    val sectionProvider = object : ContactsDividerDecoration.SectionCallback {
        override fun isSectionStart(position: Int): Boolean {
            return if(position > -1 && position < contacts.size) {
                if(position == 0) true
                else contacts[position].sectionTitle != contacts[position - 1].sectionTitle
            } else  false
        }

        override fun getSectionTitle(position: Int): String {
            // Out-of-range positions get an empty title instead of throwing.
            return if(position > -1 && position < contacts.size) contacts[position].sectionTitle else ""
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept for view, resource and content resolver calls made after attach.
        this.mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // isSearch is false when the argument is missing.
            isSearch = it.getBoolean("isSearch")
        }
        // Register back press callback to handle custom back press behavior
        activity?.onBackPressedDispatcher?.addCallback(this,
            object : OnBackPressedCallback(true) { override fun handleOnBackPressed() {
                // Clear the text in the search input and update the contact list
                if (query.isNotEmpty()) {
                    // Clear the text in the search input
                    binding.searchInput.setText("")
                    // Update the contact list
                    reloadContacts()
                } else {
                    // Handle back press action
                    activity?.finish()
                }
            } })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Matches the expanded app bar colour set in the offset listener.
        activity?.window?.statusBarColor = ContextCompat.getColor(mContext, R.color.lineColor)
        binding = ContactFragmentBinding.inflate(inflater, container, false)
        return  binding.root
    }

    override fun onDestroyView() {
        // Unregister the contact observer when the view is destroyed.
        mContext.contentResolver.unregisterContentObserver(contactObserver)
        viewJob.cancel()
        focusListener?.let { binding.searchInput.viewTreeObserver.removeOnWindowFocusChangeListener(it) }
        focusListener = null
        // The observer is unregistered before the view is torn down, so reloads stop touching a
        // dead binding.
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding lets EasyPermissions dispatch the callbacks and rerun the
        // @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 123) {
            // Re-check permissions when returning from the settings screen.
            checkContactPermission()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsEvents.logScreenView("ContactFragment")
        viewJob = Job()
        //Scroll listener
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val totalScrollRange = appBarLayout.totalScrollRange
            // Only fully expanded (offset 0) and fully collapsed (offset equal to the scroll
            // range) change colours; offsets in between keep the last state.
            if (verticalOffset == 0) {
                // The app bar is fully expanded
                activity?.window?.statusBarColor = ContextCompat.getColor(mContext, R.color.lineColor)
                binding.toolbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.lineColor))
                binding.layout2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.lineColor))
                setVisibleOrGone(binding.divider, true)
                setVisibleOrGone(binding.titleView, true)
            } else if (Math.abs(verticalOffset) == totalScrollRange) {
                // The app bar is fully collapsed
                activity?.window?.statusBarColor = ContextCompat.getColor(mContext, R.color.surfaceContainerColor)
                binding.toolbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.surfaceContainerColor))
                binding.layout2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.surfaceContainerColor))
                setVisibleOrInvisible(binding.divider, true)
                setVisibleOrInvisible(binding.titleView, true)
            }
        })
        // In search mode, listen for window focus on the search input.
        if (isSearch) {
            // The focus listener is only attached in search mode.
            focusListener = FocusSoftInputListener(this)
            binding.searchInput.viewTreeObserver.addOnWindowFocusChangeListener(focusListener)
        }
        // Check contact permission
        checkContactPermission()
        binding.backButton.setOnClickListener(MultiActionClickListener(this, 0))
        binding.actionButton.setOnClickListener(SecondaryActionClickListener(this, 0))
        // Side bar letter touch listener
        binding.filterView.setOnTouchLetterChangeListener(ServiceBridge(this))
        // Typing filters the list (search mode and the tab alike).
        binding.searchInput.doAfterTextChanged { text ->
            query = text?.toString().orEmpty()
            CoroutineScope(Dispatchers.IO).launch { filterContacts(query) }
        }
    }

    /**
     * The decoration and adapter are created once, on the main thread because they need the
     * RecyclerView. Later reloads reuse them and only refresh the data.
     */
    private suspend fun initContacts() {
        // Set up the section headers and the adapter on the main thread.
        withContext(Dispatchers.Main) {
            if (stickyHeaderDecoration == null) {
                stickyHeaderDecoration = ContactsDividerDecoration(binding.recyclerView, sectionProvider)
            }
            if (adapter == null) {
                // The adapter starts with the current list; later results reach it through
                // updateContacts.
                adapter = ContactsAdapter(contacts, ContactPermissionCallback(this@ContactFragment))
                binding.recyclerView.adapter = adapter
            }
            binding.indicator.hide()
            setVisibleOrInvisible(binding.layout2, true)
            setVisibleOrInvisible(binding.recyclerView, true)
        }
        // Load the contacts matching the current query
        filterContacts(query)
    }
}
