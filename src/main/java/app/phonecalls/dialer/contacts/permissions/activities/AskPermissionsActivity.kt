/*
 * Shows a two-step permission screen. Step 0 asks for phone permissions (plus notifications on API
 * 33+), step 1 asks for drawing over other apps, and once both are held the screen moves on.
 * checkPermissions picks the step from the live permission state, restyles two indicator images,
 * and runs again when each permission flow returns. The "remaining_orders" intent extra is a digit
 * string consumed one character at a time: 1 opens language selection, 3 opens the set-default
 * screen, anything else opens MainActivity. The unconsumed rest is passed along. Request code 123
 * ties the permission request, its denial callback and the result handler together.
 */
package app.phonecalls.dialer.contacts.permissions.activities

import ads.display.AdSlotLoader
import app.analytics.Analytics
import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.phonecalls.dialer.contacts.R
import app.phonecalls.dialer.contacts.activities.MainActivity
import app.phonecalls.dialer.contacts.settings.activities.LanguageActivity
import d8.c as getConfig
import base.BaseActivity
import config.RemoteConfig as ConfigProvider
import app.ui.binding.PermissionsBinding
import app.callback.reminder.ContextClickListener
import app.callback.reminder.MainClickListener
import app.callback.reminder.PermissionClickListener
import helper.PermissionHelper
import pub.devrel.easypermissions.AfterPermissionGranted
import permissions.PermissionRationaleDialog
import permissions.PermissionRequester
import app.dialer.util.PermissionUtils
import app.dialer.util.dpToPx
import app.dialer.util.getIntentBoolean
import app.dialer.util.getIntentString
import app.dialer.util.getPrefBoolean
import app.dialer.util.getStringResource
import app.dialer.util.setVisibleOrGone
import app.dialer.util.setVisibleOrInvisible

class AskPermissionsActivity : BaseActivity(), PermissionRequester.PermissionDeniedCallbacks,
  PermissionRequester.PermissionGrantedCallbacks {

  companion object {
    /**
     * startStep is the phone-permissions step; checkPermissions sets 1 for the overlay step.
     */
    const val startStep = 0
  }

  lateinit var dialerResultLauncher: ActivityResultLauncher<Intent>
  lateinit var overlayPermissionLauncher: ActivityResultLauncher<Intent>
  var missedCall = false
  /**
   * Digits still to visit after this screen. For example, "13" means language, then set-default,
   * then main.
   */
  var remainingOrders = ""
  @JvmField
  var permissionStep = startStep
  @JvmField
  var privacyLink = ""

  val binding by lazy { PermissionsBinding.inflate(layoutInflater) }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)

    missedCall = getIntentBoolean("missed_call")
    remainingOrders = getIntentString("remaining_orders")
    val pp = ConfigProvider.get().getString("ppLink")
    // An empty remote value falls back to the built-in policy link.
    privacyLink = if (pp.isEmpty()) "https://apps.example/privacy-policy.html" else pp

    val layout = binding.layout
    val card = binding.card
    (
      AdSlotLoader(
        this,
        "AskPermissionsActivity",
        layout,
        card,
        lifecycle,
        {}
      )
    ).loadAd()
    val config = getConfig()
    // A failure reading the flag counts as off. textView is shown only while the flag is off, and
    // the back callback below reads the same flag.
    val skipEnabled =
      try {
        config.getBoolean("permissionSkipBtn")
      } catch (e: Exception) {
        false
      }
    setVisibleOrGone(binding.textView, !skipEnabled)
    binding.textView.setOnClickListener(PermissionClickListener(this, 3))
    // If both permissions are already held, this navigates onward right away, before the launchers
    // below are registered.
    checkPermissions()

    binding.button.setOnClickListener(MainClickListener(this, 5))
    binding.textView2.setOnClickListener(ContextClickListener(this, 4))

    // Launchers must be registered before the activity reaches STARTED, hence in onCreate.
    // Back from the dialer-role request, the steps are checked again.
    dialerResultLauncher =
      registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        { checkPermissions() }
      )

    // Back from the overlay settings, the steps are checked again.
    overlayPermissionLauncher =
      registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        { checkPermissions() }
      )

    // Back reads the flag fresh on each press. When it is on, the onboarding chain continues; when
    // it is off, the screen simply closes.
    val callback =
      object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
          val backConfig = getConfig()
          val backSkipEnabled =
            try {
              backConfig.getBoolean("permissionSkipBtn")
            } catch (e: Exception) {
              false
            }
          if (backSkipEnabled) {
            proceedToNextScreen()
          } else {
            finish()
          }
        }
      }

    onBackPressedDispatcher.addCallback(callback)
  }

  @AfterPermissionGranted(123)
  private fun checkPermissions() {
    // Phone permissions come first, so the overlay step is reached only once they are held and the
    // two steps never show together.
    if (!PermissionUtils.hasPhonePermissions(this)) {
      permissionStep = startStep
      setVisibleOrGone(binding.group1, true)
      setVisibleOrGone(binding.layout1, true)
      setVisibleOrInvisible(binding.group, true)
      setVisibleOrInvisible(binding.image3, true)
      // The active step's indicator is widened to 30x10 dp and uses the active drawable. The other
      // stays 10x10 dp with the inactive one.
      binding.image1.layoutParams = binding.image1.layoutParams.apply {
        width = 30.dpToPx()
        height = 10.dpToPx()
      }
      binding.image1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_active_pink))
      binding.image2.layoutParams = binding.image2.layoutParams.apply {
        width = 10.dpToPx()
        height = 10.dpToPx()
      }
      binding.image2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_inactive_pink))
    } else if (!Settings.canDrawOverlays(this)) {
      permissionStep = 1
      setVisibleOrGone(binding.group, true)
      setVisibleOrGone(binding.image3, true)
      setVisibleOrInvisible(binding.group1, true)
      setVisibleOrInvisible(binding.layout1, true)
      binding.image1.layoutParams = binding.image1.layoutParams.apply {
        width = 10.dpToPx()
        height = 10.dpToPx()
      }
      binding.image1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_inactive_pink))
      binding.image2.layoutParams = binding.image2.layoutParams.apply {
        width = 30.dpToPx()
        height = 10.dpToPx()
      }
      binding.image2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_active_pink))
    } else {
      proceedToNextScreen()
    }
  }

  fun proceedToNextScreen() {
    // Empty orders give null and fall to MainActivity; any code other than 1 or 3, or a non-digit
    // character, does too.
    val nextStep = remainingOrders.firstOrNull()?.toString()?.toIntOrNull()
    // drop(1) on an empty string returns an empty string, so further calls keep landing on
    // MainActivity.
    remainingOrders = remainingOrders.drop(1)
    when (nextStep) {
      1 -> {
        // Language
        if (!Analytics.isLanguageSelected(this)) {
          startActivity(Intent(this, LanguageActivity::class.java).apply {
            putExtra("missed_call", missedCall)
            putExtra("remaining_orders", remainingOrders)
          })
          // This screen finishes itself 500 ms after the next one is started rather than at once.
          Handler(Looper.getMainLooper()).postDelayed(this::finish, 500)
        } else {
          // When the language is already chosen, this recurses on the shortened orders, so "13"
          // goes straight to the dialer step.
          proceedToNextScreen()
        }
      }

      3 -> {
        // Dialer
        if (PermissionUtils.isDefaultDialer(this) ||
          getPrefBoolean("is_set_default_shown", false)
        ) {
          proceedToNextScreen()
        } else {
          startActivity(Intent(this, SetDefaultActivity::class.java).apply {
            putExtra("missed_call", missedCall)
            putExtra("remaining_orders", remainingOrders)
          })
          Handler(Looper.getMainLooper()).postDelayed(this::finish, 500)
        }
      }

      else -> {
        // Main
        startActivity(Intent(this, MainActivity::class.java).apply { putExtra("missed_call", missedCall) })
        Handler(Looper.getMainLooper()).postDelayed(this::finish, 500)
      }
    }
  }

  /**
   * Follows the same order rules as proceedToNextScreen, but each target starts through
   * startActivityAndFinish, which clears the task, instead of a delayed finish.
   */
  fun proceedToNextScreenAndClose() {
    val nextStep = remainingOrders.firstOrNull()?.toString()?.toIntOrNull()
    remainingOrders = remainingOrders.drop(1)
    when (nextStep) {
      1 -> {
        // Language
        if (!Analytics.isLanguageSelected(this)) {
          val intent =
            Intent(this, LanguageActivity::class.java).apply {
              putExtra("missed_call", missedCall)
              putExtra("remaining_orders", remainingOrders)
            }
          startActivityAndFinish(intent)
        } else {
          proceedToNextScreenAndClose()
        }
      }

      3 -> {
        // Dialer
        if (PermissionUtils.isDefaultDialer(this) ||
          getPrefBoolean("is_set_default_shown", false)
        ) {
          proceedToNextScreenAndClose()
        } else {
          startActivityAndFinish(
            Intent(this, SetDefaultActivity::class.java).apply {
              putExtra("missed_call", missedCall)
              putExtra("remaining_orders", remainingOrders)
            }
          )
        }
      }

      else -> {
        // Main
        startActivityAndFinish(Intent(this, MainActivity::class.java).apply { putExtra("missed_call", missedCall) })
      }
    }
  }

  fun startActivityAndFinish(intent: Intent) {
    // The transition overrides on both sides of finish turn off the animations. The flags are
    // distinct bits, so their sum equals a bitwise or. NEW_TASK with CLEAR_TASK makes the started
    // activity the root of a fresh task.
    overridePendingTransition(0, 0)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK +
      Intent.FLAG_ACTIVITY_CLEAR_TOP +
      Intent.FLAG_ACTIVITY_CLEAR_TASK
    finish()
    overridePendingTransition(0, 0)
    startActivity(intent)
  }

  override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
    if (requestCode == 123) {
      val helper = PermissionHelper.create(this)
      // A permission with no rationale left to show is treated as permanently denied, and one such
      // permission is enough to open the dialog.
      val hasPermanentlyDenied = perms.any { !helper.shouldShowRationale(it) }

      if (hasPermanentlyDenied) {
        val rationale = getString(R.string.permission_required)
        val realRationale = rationale.ifEmpty { getString(R.string.ask_permission) }

        // The placeholders are empty literals, so each falls back to its string resource; the
        // title, for example, becomes the platform cancel string.
        val negativeButton = ""
        val realNegativeButton = negativeButton.ifEmpty { getString(R.string.allow_in_settings) }

        val positiveButton = ""
        val realPositiveButton = positiveButton.ifEmpty { getString(android.R.string.ok) }

        val title = ""
        val realTitle = title.ifEmpty { getString(android.R.string.cancel) }

        val builder = PermissionRationaleDialog(
          this,
          R.style.AppTheme,
          realRationale,
          realNegativeButton,
          realPositiveButton,
          realTitle,
          requestCode
        )

        builder.show()
      }
    }
  }

  override fun onPermissionsGranted(list: ArrayList<String>) {}

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // A result under code 123 re-runs checkPermissions, so the step display matches whatever is
    // granted now.
    if (requestCode == 123) {
      checkPermissions()
    }
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // The results are handed to PermissionRequester with this activity as the receiver of the
    // granted and denied callbacks.
    PermissionRequester.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
  }

  fun requestPhonePermissions() {
    val rationale = getStringResource(R.string.permission_required, this)
    // READ_PHONE_STATE is always requested. POST_NOTIFICATIONS is a runtime permission only from
    // API 33, hence the version check.
    val list = arrayListOf(Manifest.permission.READ_PHONE_STATE)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      list.add(Manifest.permission.POST_NOTIFICATIONS)
    }
    PermissionRequester.requestPermissions(this, rationale, 123, *list.toTypedArray())
  }
}
