/*
 * Runs a phone keypad screen: digits collect in a number display that is mirrored into
 * AppState.dialedNumber, so the number is restored whenever the view is created again. onAttach
 * stores the context, onCreate registers the contacts launcher and the back handler, onCreateView
 * builds ContactBinding, and onViewCreated sets up the tone generator, restores the number and
 * attaches the key listeners, each given this fragment and an integer. Placing a call goes through
 * callIfNumberEntered, which either dials or asks for CALL_PHONE and READ_PHONE_STATE through
 * EasyPermissions using request code 123. A permanent denial opens the app settings dialog, and on
 * return onActivityResult retries the call. Speed dial entries are read from preferences under
 * keys of the form speed_dial_<key>.
 */
package contacts.fragments

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.analytics.AnalyticsEvents
import app.callback.reminder.ContactClickListener
import app.callback.reminder.ContextClickListener
import app.callback.reminder.EmailClickListener
import app.callback.reminder.MainClickListener
import app.callback.reminder.MessagingClickListener
import app.callback.reminder.MultiActionClickListener
import app.callback.reminder.PermissionClickListener
import app.callback.reminder.SettingsClickListener
import app.callback.reminder.ShortcutClickListener
import app.dialer.util.callNumber
import app.dialer.util.getPrefBoolean
import app.dialer.util.getPrefString
import app.dialer.util.getStringResource
import app.dialer.util.hideInvisible
import app.dialer.util.setVisibleOrInvisible
import app.phonecalls.dialer.contacts.R
import app.phonecalls.dialer.contacts.activities.ContactActivity
import app.phonecalls.dialer.contacts.views.autofit.AutofitTextView
import app.ui.binding.ContactBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textview.MaterialTextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import models.UserContact
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import state.AppState

/**
 * Most members read mContext, set in onAttach, and binding, set in onCreateView, so they must not
 * run before those callbacks.
 */
class KeypadFragment :
    Fragment(),
    EasyPermissions.PermissionCallbacks {
    @JvmField
    var bottomSheet: BottomSheetDialog? = null
    lateinit var mContext: Context
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    lateinit var binding: ContactBinding
    @JvmField
    var list = ArrayList<UserContact>()
    var phoneNumber: String? = null
    /**
     * Reassigned by handleSpeedDial to the last preference key it looked up, for example
     * "speed_dial_3".
     */
    @JvmField
    var speedDialKey = "speed_dial"
    /**
     * Loaded from the enable_keypad_tone preference in onViewCreated; when false, playSound does
     * nothing and no ToneGenerator is created.
     */
    var toneEnabled = true
    var toneGenerator: ToneGenerator? = null

    /**
     * Both permissions must be granted before any call is placed; the same array is used for the
     * check and for the request.
     */
    val callPermissions =
        arrayOf(
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_PHONE_STATE,
        )

    /**
     * 123 is the same request code checked in onPermissionsDenied and passed to AppSettingsDialog.
     * Keep all three equal.
     */
    @AfterPermissionGranted(123)
    private fun checkCallPermission() {
        // Checking again here makes the dial safe to reach from several paths: a direct call,
        // EasyPermissions after a grant, and the return from the settings screen.
        if (EasyPermissions.hasPermissions(mContext, *callPermissions)) {
            callNumber(mContext, 6, binding.numberDisplay.text.toString())
        }
    }

    /**
     * Replaces or extends the displayed number. For example, with "12" shown and digit "3",
     * append=true gives "123" and append=false gives "3".
     */
    fun appendToDisplay(
        digit: String,
        append: Boolean,
    ) {
        // Both views are made visible first, because deleteDigit hides them when the number
        // becomes empty.
        setVisibleOrInvisible(binding.numberDisplay, true)
        setVisibleOrInvisible(binding.deleteButton, true)
        val currentNumber = binding.numberDisplay.text.toString()
        binding.numberDisplay.text = if (append) currentNumber + digit else digit
        // Keeping AppState in step with the display is what lets onViewCreated restore the number
        // later.
        AppState.dialedNumber = binding.numberDisplay.text.toString()

        // findNumber runs in a new scope on the IO dispatcher, so the text is already updated
        // before it starts.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            findNumber()
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // On return for request code 123, the call is retried. checkCallPermission places it
        // only when EasyPermissions.hasPermissions passes for callPermissions.
        if (requestCode == 123) {
            checkCallPermission()
        }
    }

    /**
     * mContext is set only here, so every method that reads it relies on the fragment being
     * attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An optional "number" argument is shown on the display later, in onViewCreated.
        arguments?.let {
            phoneNumber = it.getString("number")
        }

        // Registration happens in onCreate, before the fragment is started, as the Activity Result
        // API requires; openContacts launches through this launcher.
        activityResultLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                ActivityResultTaskCallback(this, 0),
            )
        // The callback is tied to this fragment's lifecycle and finishes the whole activity on
        // back, instead of popping the fragment.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    activity?.finish()
                }
            },
        )
    }

    // Looks up a required child view and fails with the view's resource name when it is missing.
    private fun <T : View> View.findChild(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Colours the window's status bar with R.color.c7c7cc from the attached context.
        activity?.window?.setStatusBarColor(ContextCompat.getColor(mContext, R.color.c7c7cc))
        val view = inflater.inflate(R.layout.fragment_dial_pad, container, false)

        val key1: AppCompatImageButton = view.findChild(R.id.key1)
        val key2: AppCompatImageView = view.findChild(R.id.key2)
        val key3: AppCompatImageView = view.findChild(R.id.key3)
        val key4: AppCompatImageView = view.findChild(R.id.key4)
        val key5: AppCompatImageView = view.findChild(R.id.key5)
        val key6: AppCompatImageView = view.findChild(R.id.key6)
        val key7: AppCompatImageView = view.findChild(R.id.key7)
        val key8: AppCompatImageView = view.findChild(R.id.key8)
        val key9: AppCompatImageView = view.findChild(R.id.key9)
        val key10: AppCompatImageView = view.findChild(R.id.key10)
        val key11: AppCompatImageView = view.findChild(R.id.key11)
        val key12: AppCompatImageView = view.findChild(R.id.key12)
        val key13: AppCompatImageView = view.findChild(R.id.key13)
        val key14: AppCompatImageView = view.findChild(R.id.key14)
        val hintOne: MaterialTextView = view.findChild(R.id.hintOne)
        val hintTwo: MaterialTextView = view.findChild(R.id.hintTwo)
        // These label lookups keep no result; each one only makes the method throw, naming the
        // resource, if the label is missing from the layout.
        view.findChild<MaterialTextView>(R.id.keypadLabel18)
        view.findChild<MaterialTextView>(R.id.keypadLabel19)
        view.findChild<MaterialTextView>(R.id.keypadLabel1)
        view.findChild<MaterialTextView>(R.id.keypadLabel2)
        view.findChild<MaterialTextView>(R.id.keypadLabel3)
        view.findChild<MaterialTextView>(R.id.keypadLabel4)
        view.findChild<MaterialTextView>(R.id.keypadLabel5)
        view.findChild<MaterialTextView>(R.id.keypadLabel6)
        view.findChild<MaterialTextView>(R.id.keypadLabel7)
        view.findChild<MaterialTextView>(R.id.keypadLabel8)
        view.findChild<MaterialTextView>(R.id.keypadLabel9)
        view.findChild<MaterialTextView>(R.id.keypadLabel10)
        view.findChild<MaterialTextView>(R.id.keypadLabel11)
        view.findChild<MaterialTextView>(R.id.keypadLabel12)
        view.findChild<MaterialTextView>(R.id.keypadLabel13)
        view.findChild<MaterialTextView>(R.id.keypadLabel14)
        view.findChild<MaterialTextView>(R.id.keypadLabel15)
        view.findChild<MaterialTextView>(R.id.keypadLabel16)
        view.findChild<MaterialTextView>(R.id.keypadLabel17)
        view.findChild<MaterialTextView>(R.id.keypadLabel20)
        view.findChild<MaterialTextView>(R.id.keypadLabel21)
        val numberDisplay: AutofitTextView = view.findChild(R.id.numberDisplay)

        // The inflated root must be a ConstraintLayout, or this cast throws.
        binding =
            ContactBinding(
                view as ConstraintLayout,
                key1,
                key2,
                key3,
                key4,
                key5,
                key6,
                key7,
                key8,
                key9,
                key10,
                key11,
                key12,
                key13,
                key14,
                hintOne,
                hintTwo,
                numberDisplay,
            )

        return view
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passing the result to EasyPermissions is what triggers onPermissionsGranted or
        // onPermissionsDenied, and runs the @AfterPermissionGranted(123) method once all requested
        // permissions are granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Log screen view
        AnalyticsEvents.logScreenView("KeypadFragment")

        toneEnabled = getPrefBoolean(mContext, "enable_keypad_tone", true)
        if (toneEnabled) {
            // Any earlier generator is released before a new one replaces it, since onViewCreated
            // runs again each time the view is recreated.
            toneGenerator?.release()
            toneGenerator =
                ToneGenerator(AudioManager.STREAM_DTMF, 50)
        }
        // The argument number is shown first and copied into AppState. For example, with argument
        // "555" the display shows "555", and then the AppState block below replaces it with the
        // same "555".
        phoneNumber?.let { number ->
            appendToDisplay(number, append = false)
        }

        binding.numberDisplay.setOnLongClickListener(DialPadLongClickListener(this))

        // When there is no argument, this brings back a number typed before the view was
        // destroyed.
        if (AppState.dialedNumber.isNotEmpty()) {
            appendToDisplay(AppState.dialedNumber, append = false)
        }

        // Each listener gets this fragment and an integer selector; what each key does is decided
        // inside those listener classes.
        binding.key2.setOnClickListener(ModeClickListener(this, 0))
        binding.key3.setOnClickListener(ContactClickListener(this, 1))
        binding.key4.setOnClickListener(PermissionClickListener(this, 1))
        binding.key5.setOnClickListener(MainClickListener(this, 2))
        binding.key6.setOnClickListener(ContextClickListener(this, 2))
        binding.key7.setOnClickListener(MultiActionClickListener(this, 1))
        binding.key8.setOnClickListener(MessagingClickListener(this, 1))
        binding.key9.setOnClickListener(EmailClickListener(this, 1))
        binding.key10.setOnClickListener(ShortcutClickListener(this, 1))
        binding.key11.setOnClickListener(SettingsClickListener(this, 1))
        binding.key13.setOnClickListener(ModeClickListener(this, 1))
        // This ActionClickListener is the one in this package; the delete button below uses the
        // class of the same name from app.callback.reminder.
        binding.key12.setOnClickListener(ActionClickListener(this, 0))
        binding.deleteButton.setOnClickListener(
            app.callback.reminder.ActionClickListener(this, 1),
        )
        binding.hintOne.setOnClickListener(contacts.fragments.MultiActionClickListener(this, 1))
        binding.callButton.setOnClickListener(SecondaryActionClickListener(this, 1))
        binding.hintTwo.setOnClickListener(app.callback.reminder.DialerClickListener(this, 1))
        binding.key3.setOnLongClickListener(ModeLongClickListener(this, 1))
        binding.key4.setOnLongClickListener(ActionLongClickListener(this, 1))
        binding.key5.setOnLongClickListener(SettingsLongClickListener(this, 1))
        binding.key6.setOnLongClickListener(ToastLongClickListener(this))
        binding.key7.setOnLongClickListener(HintLongClickListener(this))
        binding.key8.setOnLongClickListener(SecondHintLongClickListener(this))
        binding.key9.setOnLongClickListener(ThirdHintLongClickListener(this))
        binding.key10.setOnLongClickListener(FourthHintLongClickListener(this))
        binding.key11.setOnLongClickListener(ModeLongClickListener(this, 0))
        binding.key2.setOnLongClickListener(ActionLongClickListener(this, 0))
        binding.deleteButton.setOnLongClickListener(SettingsLongClickListener(this, 0))
    }

    /**
     * With deleteAll=true the number is cleared. Otherwise the last character is dropped: "123"
     * becomes "12", and a single "7" becomes "".
     */
    fun deleteDigit(deleteAll: Boolean) {
        val newNumber =
            if (deleteAll) {
                ""
            } else {
                val currentNumber = binding.numberDisplay.text.toString()
                if (currentNumber.length > 1) {
                    currentNumber.substring(0, binding.numberDisplay.length() - 1)
                } else {
                    ""
                }
            }
        // The display and AppState are updated together, so a cleared number is not restored when
        // the view is recreated.
        binding.numberDisplay.text = newNumber
        AppState.dialedNumber = newNumber

        // An empty number hides the display, the delete button and both hints; otherwise
        // findNumber runs again for the shorter number.
        if (newNumber.isEmpty()) {
            hideInvisible(binding.numberDisplay)
            hideInvisible(binding.deleteButton)
            hideInvisible(binding.hintOne)
            hideInvisible(binding.hintTwo)
        } else {
            val scope = CoroutineScope(Dispatchers.IO)
            scope.launch {
                findNumber()
            }
        }
    }

    override fun onPermissionsDenied(
        requestCode: Int,
        perms: List<String>,
    ) {
        // Only request code 123 with at least one permission permanently denied shows the settings
        // dialog; a plain denial does nothing here.
        if (requestCode == 123 && EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // Some permissions have been permanently denied, showing a dialog.
            val fragmentContext = context!!
            val string = fragmentContext.getString(R.string.lorem_this_permission_is_essential_for)
            // If the rationale string resource is empty, the default permission rationale is shown
            // instead.
            val rationale =
                if (TextUtils.isEmpty(string)) {
                    fragmentContext.getString(R.string.permission_rationale_default)
                } else {
                    string
                }
            val title =
                if (TextUtils.isEmpty(null)) fragmentContext.getString(R.string.lorem_permissions_required) else null
            val positiveButton =
                if (TextUtils.isEmpty(null)) fragmentContext.getString(android.R.string.ok) else null
            val negativeButton =
                if (TextUtils.isEmpty(null)) fragmentContext.getString(android.R.string.cancel) else null

            // Request code 123 makes the return from the settings screen come back through
            // onActivityResult, which retries the call.
            AppSettingsDialog.Builder(this)
                .setThemeResId(R.style.AlertDialogTheme)
                .setRationale(rationale)
                .setTitle(title)
                .setPositiveButton(positiveButton)
                .setNegativeButton(negativeButton)
                .setRequestCode(123)
                .build()
                .show()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, list: List<String>) {
    }

    /**
     * The tone plays for about 25 ms. Because it runs in lifecycleScope, the coroutine is
     * cancelled with the fragment's lifecycle.
     */
    fun playSound(tone: Int) {
        if (toneEnabled) {
            lifecycleScope.launch {
                toneGenerator?.startTone(tone)
                delay(25)
                toneGenerator?.stopTone()
            }
        }
    }

    /**
     * Looks up the number stored for a speed dial key. For example, number "3" reads the
     * preference speed_dial_3, with "" as the default.
     */
    fun handleSpeedDial(number: String) {
        speedDialKey = "speed_dial_$number"
        val savedNumber = getPrefString(mContext, speedDialKey, "")
        // With no stored number, the dialog's positive button opens the contacts picker and the
        // negative button just cancels.
        if (savedNumber.isEmpty()) {
            val title = getStringResource(R.string.lorem_lorem_ipsum3, mContext)
            val message = getStringResource(R.string.lorem_would_you_like_to_set, mContext)
            val positiveText = getStringResource(R.string.action_sure, mContext)
            val negativeText = getStringResource(R.string.lorem_nah, mContext)

            val builder = AlertDialog.Builder(mContext)
            builder.setTitle(title)
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton(positiveText) { dialogInterface, _ ->
                    dialogInterface?.dismiss()
                    openContacts(this@KeypadFragment)
                }
                .setNegativeButton(
                    negativeText,
                    CancelDialogListener(),
                )
            val alertDialog = builder.create()
            alertDialog.show()
        } else {
            val title = getStringResource(R.string.lorem_lorem_ipsum3, mContext)
            // The message string is used as a format pattern that takes the stored number as its
            // argument.
            val message =
                getStringResource(R.string.lorem_you_have_a_bound, mContext).format(savedNumber)
            val positiveText = getStringResource(R.string.action_let_s_do_it, mContext)
            val negativeText = getStringResource(R.string.lorem_meh, mContext)
            val builder = AlertDialog.Builder(mContext)
            builder.setTitle(title)
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton(positiveText) { dialogInterface, _ ->
                    dialogInterface?.dismiss()
                    // The display is cleared first, so appending leaves exactly the stored number,
                    // and performClick then runs the call button's listener.
                    deleteDigit(true)
                    appendToDisplay(savedNumber, append = true)
                    binding.callButton.performClick()
                }
                .setNegativeButton(negativeText) { dialogInterface, _ ->
                    dialogInterface.cancel()
                    // Declining the stored number opens the contacts picker, so the user can
                    // choose another one.
                    openContacts(this@KeypadFragment)
                }

            val alertDialog = builder.create()
            alertDialog.show()
        }
    }

    /**
     * Negative button listener that only cancels the dialog.
     */
    class CancelDialogListener : DialogInterface.OnClickListener {
        override fun onClick(
            dialog: DialogInterface,
            which: Int,
        ) {
            dialog.cancel()
        }
    }

    companion object {
        /**
         * Reads the number from the display, not from AppState; the two are kept equal by
         * appendToDisplay and deleteDigit.
         */
        @JvmStatic
        fun callIfNumberEntered(fragment: KeypadFragment) {
            // This does nothing when the display is empty. Otherwise it either calls through
            // checkCallPermission or passes the rationale and callPermissions to
            // EasyPermissions.requestPermissions.
            val number = fragment.binding.numberDisplay.text.toString()
            if (number.isNotEmpty()) {
                if (EasyPermissions.hasPermissions(fragment.mContext, *fragment.callPermissions)) {
                    fragment.checkCallPermission()
                } else {
                    EasyPermissions.requestPermissions(
                        fragment,
                        getStringResource(R.string.lorem_this_permission_is_essential_for, fragment.mContext),
                        123,
                        *fragment.callPermissions,
                    )
                }
            }
        }

        /**
         * Depends on onCreate having set activityResultLauncher and on onAttach having set
         * mContext. The result is delivered to ActivityResultTaskCallback(this, 0).
         */
        fun openContacts(fragment: KeypadFragment) {
            val context = fragment.mContext
            fragment.activityResultLauncher.launch(Intent(context, ContactActivity::class.java))
        }
    }
}
