/*
 * Shows the device's contacts in a sectioned list with a letter side bar, once the contacts
 * permissions are granted. checkContactPermission runs from onCreate, from the retry button and
 * from a result with request code 123. It either loads contacts and registers a ContentObserver,
 * or shows the empty layout and requests the permissions. initContacts loads the list on an IO
 * coroutine, then switches to the main thread to replace the shared contacts list. On the first
 * load it wires up the list, and on later loads it only updates the adapter. The section callback
 * and the side-bar listener both read that shared list.
 */
package app.phonecalls.dialer.contacts.activities

import app.recentcalls.adapter.ContactsAdapter
import android.Manifest
import android.content.Intent
import android.database.ContentObserver
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import android.text.TextUtils
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.phonecalls.dialer.contacts.R
import base.BaseActivity
import com.google.android.material.appbar.AppBarLayout
import databinding.ContactActivityBinding
import app.ui.decoration.ContactsDividerDecoration
import helper.PermissionHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.ContactClickListener
import app.contacts.loaders.ContactSearchWatcher
import models.UserContact
import permissions.PermissionRationaleDialog as PermissionDialog
import pub.devrel.easypermissions.AfterPermissionGranted as PermissionRequest
import permissions.PermissionRequester
import app.dialer.util.getStringResource
import app.dialer.util.searchContacts
import app.dialer.util.setVisibleOrGone
import app.dialer.util.setVisibleOrInvisible
import app.dialer.util.showViews
import java.util.ArrayList
import kotlin.math.abs

class ContactActivity : BaseActivity(), PermissionRequester.PermissionsDeniedListener, PermissionRequester.PermissionsGrantedListener {

	val binding by lazy { ContactActivityBinding.inflate(layoutInflater) }
	/**
	 * The ContentObserver delivers onChange on this main-thread handler, so initContacts is always
	 * started from the main thread.
	 */
	private val handler = Handler(Looper.getMainLooper())
	private val contactObserver = ContactObserver()
	/**
	 * Holds the latest load. It is cancelled before a new load starts and in onDestroy, so a
	 * superseded load stops at its withContext switch instead of applying stale results.
	 */
	private var loadJob: Job? = null
	var adapter: ContactsAdapter? = null
	var itemDecoration: ContactsDividerDecoration? = null
	/**
	 * This list is replaced, not cleared, on each load. The adapter, the section callback and the
	 * side-bar lookup all read it.
	 */
	var contacts = arrayListOf<UserContact>()
	/**
	 * These two permissions are checked and requested together under request code 123.
	 */
	@JvmField val permissions = arrayOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
	private val sectionCallback = ContactSectionCallback()

	/**
	 * Request code 123 matches the code used for the permission request, the settings dialog and
	 * onActivityResult.
	 */
	@PermissionRequest(123)
	private fun checkContactPermission() {
		setVisibleOrGone(binding.contentLayout, true)
		setVisibleOrGone(binding.recyclerView, true)
		setVisibleOrGone(binding.sideBar, true)
		if (PermissionRequester.hasPermissions(this, *permissions)) {
			binding.progressIndicator.show()
			setVisibleOrGone(binding.emptyLayout, true)
			initContacts()
			// notifyForDescendants is true, so a change under any contact URI triggers a full
			// reload through ContactObserver.
			contentResolver.registerContentObserver(ContactsContract.Contacts.CONTENT_URI, true, contactObserver)
		} else {
			binding.progressIndicator.hide()
			setVisibleOrInvisible(binding.emptyLayout, true)
			// The result comes back through onRequestPermissionsResult, which forwards it to
			// PermissionRequester.
			ActivityCompat.requestPermissions(this, permissions, 123)
		}
	}

	/**
	 * Shows the settings dialog for the first denied permission whose rationale should no longer
	 * be shown. If every denied permission can still be asked for, nothing appears, and the button
	 * can retry the request.
	 */
	override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
		if (requestCode == 123) {
			val checker = PermissionHelper.create(this)
			for (perm in perms) {
				// A permission that can no longer be asked for leads to the settings dialog
				if (!checker.shouldShowRationale(perm)) {
					val message = getString(R.string.contacts_permission_required)
					// Falls back to the generic settings rationale when the contacts message is
					// empty.
					val rationale = if (TextUtils.isEmpty(message)) getString(R.string.settings_dialog_rationale) else message
					PermissionDialog(
						this,
						R.style.SettingsDialogTheme,
						rationale,
						getString(R.string.settings_dialog_title),
						getString(android.R.string.ok),
						getString(android.R.string.cancel),
						requestCode
					).show()
					// Stops after one dialog, even if several permissions are permanently denied.
					break
				}
			}
		}
	}

	override fun onPermissionsGranted(perms: ArrayList<*>) {}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// The settings dialog was given request code 123, so a result with that code re-checks the
		// permissions and loads the contacts if they are now granted.
		if (requestCode == 123) {
			checkContactPermission()
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(binding.rootLayout)
		// Only the two extremes recolour the screen. Offset 0 means fully expanded and gives
		// white. An absolute offset equal to totalScrollRange means fully collapsed and gives
		// surface1. For example, with a total of 200, an offset of -200 collapses it, while -120
		// matches neither branch and keeps the previous colours.
		binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
			val total = appBarLayout.totalScrollRange
			if (offset == 0) {
				window?.setStatusBarColor(ContextCompat.getColor(this, R.color.white))
				binding.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
				binding.contentLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
				setVisibleOrGone(binding.divider, true)
				setVisibleOrGone(binding.titleText, true)
			} else if (abs(offset) == total) {
				window?.setStatusBarColor(ContextCompat.getColor(this, R.color.surface1))
				binding.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.surface1))
				binding.contentLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.surface1))
				setVisibleOrInvisible(binding.divider, true)
				setVisibleOrInvisible(binding.titleText, true)
			}
		})
		checkContactPermission()

		// Scrolls the first contact whose section equals the touched letter to the top of the
		// list. If no contact has that section, indexOfFirst returns -1 and nothing scrolls.
		binding.sideBar.setOnTouchLetterChangeListener { letter ->
			val position = contacts.indexOfFirst { it.section == letter.toString() }
			if (position != -1) {
				(binding.recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
			}
		}

		binding.button.setOnClickListener {
			checkContactPermission()
		}
	}

	override fun onDestroy() {
		// Unregistering here and cancelling the load stop later callbacks from touching this
		// activity's views after it is destroyed.
		contentResolver.unregisterContentObserver(contactObserver)
		loadJob?.cancel()
		super.onDestroy()
	}

	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		// Passes this activity, which implements both listener interfaces, so denied results reach
		// onPermissionsDenied.
		PermissionRequester.onRequestPermissionsResult(requestCode, permissions, grantResults, this)

	}

	/**
	 * Every change to the contacts provider reloads the whole list. The observer does not compare
	 * contents first.
	 */
	inner class ContactObserver : ContentObserver(handler) {
		override fun onChange(selfChange: Boolean) {
			super.onChange(selfChange)
			initContacts()
		}
	}

	inner class ContactSectionCallback : ContactsDividerDecoration.SectionCallback {

		override fun isSectionStart(position: Int): Boolean {
			// A section starts at position 0 or wherever the section differs from the previous
			// item, and out-of-range positions give false. For sections A, A, B, positions 0 and 2
			// are starts.
			return position > -1 && position < contacts.size && (position == 0 || contacts[position].section != contacts[position - 1].section)
		}

		override fun getSectionTitle(position: Int): String {
			// Out-of-range positions get an empty title instead of throwing.
			return if (position > -1 && position < contacts.size) contacts[position].section else ""
		}
	}

	private fun initContacts() {
		setVisibleOrGone(binding.sideBar, true)
		loadJob?.cancel()
		// This scope is not tied to the activity lifecycle, which is why loadJob is kept and
		// cancelled in onDestroy.
		loadJob = CoroutineScope(Dispatchers.IO).launch {
			val loaded = this@ContactActivity.searchContacts("")
			withContext(Dispatchers.Main) {
				// Assigning a fresh list leaves the list the adapter already holds untouched until
				// updateContacts receives the new one.
				contacts = arrayListOf()
				contacts.addAll(loaded)
				binding.progressIndicator.hide()
				if (contacts.isNotEmpty()) {
					showViews(binding.contentLayout, binding.recyclerView, binding.sideBar)
				}
				setVisibleOrGone(binding.subtitleText, contacts.isNotEmpty())
				// The contact count is inserted into the number_of_contacts format string. For
				// example, 42 contacts put "42" into the hint.
				binding.searchInput.hint = String.format(getStringResource(R.string.number_of_contacts, this@ContactActivity), contacts.size.toString())
				// The adapter is null only before the first successful load. That is the only time
				// the search watcher, adapter, divider decoration and layout manager are attached,
				// so later reloads add no duplicate watchers or decorations.
				if (adapter == null) {
					binding.searchInput.addTextChangedListener(ContactSearchWatcher(this@ContactActivity))
					adapter = ContactsAdapter(contacts, ContactClickListener(this@ContactActivity))
					itemDecoration = ContactsDividerDecoration(this@ContactActivity, sectionCallback)
					binding.recyclerView.layoutManager =
						LinearLayoutManager(this@ContactActivity, LinearLayoutManager.VERTICAL, false)
					binding.recyclerView.addItemDecoration(itemDecoration!!)
					binding.recyclerView.adapter = adapter
				} else {
					adapter!!.updateContacts(contacts)
				}
			}
		}
	}
}
