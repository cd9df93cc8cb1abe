/*
 * Handles an ACTION_CALL intent that carries a number. If this app is the default dialer, it
 * checks the call permissions and places the call. Otherwise it shows a panel whose button asks
 * the system to make this app the default dialer. checkPermissions either calls callNow or
 * requests CALL_PHONE and READ_PHONE_STATE under code 123. Denials lead through
 * onPermissionsDenied to a settings dialog, and a result with code 123 runs checkPermissions
 * again. ActivityResultTaskCallback handles the default-dialer request's result, and any other
 * intent finishes the activity at once.
 */
package app.phonecalls.dialer.contacts.activities

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.telecom.TelecomManager
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import app.phonecalls.dialer.contacts.R
import base.BaseActivity
import com.google.android.material.textview.MaterialTextView
import app.ui.binding.ActionPanelBinding
import contacts.fragments.ActivityResultTaskCallback
import helper.PermissionHelper
import permissions.PermissionRationaleDialog as PermissionDialog
import pub.devrel.easypermissions.AfterPermissionGranted as PermissionRequest
import permissions.PermissionRequester
import app.dialer.util.callNumber
import app.dialer.util.getStringResource
import app.dialer.util.PermissionUtils.isDefaultDialer
import app.dialer.util.setVisibleOrInvisible

class DialerActivity : BaseActivity(), PermissionRequester.PermissionsDeniedListener, PermissionRequester.PermissionsGrantedListener {

	companion object {
		/** Read by the shared result callback before it casts its target to this activity. */
		const val DEFAULT_INDEX = 0
	}

	val binding by lazy { ActionPanelBinding.inflate(layoutInflater) }
	/**
	 * Taken from the intent's URI scheme-specific part, so tel:12345 gives "12345".
	 */
	private var phoneNumber: String? = null
	private val requiredPermissions = arrayOf(
		Manifest.permission.CALL_PHONE,
		Manifest.permission.READ_PHONE_STATE
	)
	/**
	 * Assigned only at the end of onCreate on the ACTION_CALL path. Reading it, or
	 * dialerResultLauncher, before then throws.
	 */
	private lateinit var permissionLauncher: ActivityResultLauncher<Intent>
	/** The default-dialer request launcher under the name DefaultDialerClickListener reads. */
	val dialerResultLauncher: ActivityResultLauncher<Intent> get() = permissionLauncher

	@PermissionRequest(123)
	private fun callNow() {
		if (PermissionRequester.hasPermissions(this, *requiredPermissions)) {
			phoneNumber?.let { callNumber(this, 2, it); }
			finish()
		}
	}

	fun checkPermissions() {
		if (PermissionRequester.hasPermissions(this, *requiredPermissions)) {
			callNow()
		} else {
			PermissionRequester.requestPermissions(
				this,
				getStringResource(R.string.call_permission_required, this),
				123,
				*requiredPermissions
			)
		}
	}

	/**
	 * Shows the settings dialog for the first denied permission that can no longer be requested.
	 * The break limits it to one dialog.
	 */
	override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
		if (requestCode == 123) {
			val checker = PermissionHelper.create(this)
			for (perm in perms) {
				// A permission that can no longer be asked for leads to the settings dialog
				if (!checker.shouldShowRationale(perm)) {
					val message = getString(R.string.call_permission_required)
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
					break
				}
			}
		}
	}

	override fun onPermissionsGranted(perms: ArrayList<*>) {}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// The settings dialog carries code 123, so returning from it re-checks the permissions and
		// calls if they are now granted.
		if (requestCode == 123) {
			checkPermissions()
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(binding.rootLayout)
		// Only a call intent with a data URI proceeds, and anything else finishes immediately.
		if (intent.action == Intent.ACTION_CALL && intent.data != null) {
			phoneNumber = intent.data?.schemeSpecificPart
			if (isDefaultDialer(this)) {
				checkPermissions()
			}else{
				setVisibleOrInvisible(binding.group, true)
			}
			(binding.actionPanel.binding as MaterialTextView).text =
				String.format(getStringResource(R.string.permission_sub, this), getStringResource(R.string.call_permission_title, this))
			// The listener reads permissionLauncher only when tapped, which is after onCreate has
			// assigned it below.
			binding.actionButton.setOnClickListener {
				permissionLauncher.launch(
					Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER)
						.putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, packageName)
				)
			}
			// Registered inside onCreate because the Activity Result API requires registration
			// before the activity is started.
			permissionLauncher = registerForActivityResult(StartActivityForResult(), ActivityResultTaskCallback(this, 1))
		} else {
			finish()
		}
	}

	override fun onRequestPermissionsResult(
		requestCode: Int, permissions: Array<out String>, grantResults: IntArray
	) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		// Passes this activity, which implements both listener interfaces, so denied results reach
		// onPermissionsDenied.
		PermissionRequester.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
	}
}
