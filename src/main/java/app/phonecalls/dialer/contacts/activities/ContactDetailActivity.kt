package app.phonecalls.dialer.contacts.activities

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.BlockedNumberContract
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.palette.graphics.Palette
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.reminder.CallActionHandler
import app.callback.reminder.ContactClickListener
import app.callback.reminder.DefaultDialerClickListener
import app.callback.reminder.EmailClickListener
import app.callback.reminder.MessagingClickListener
import app.callback.reminder.MultiActionClickListener
import app.callback.reminder.PermissionClickListener
import app.callback.reminder.SettingsClickListener
import app.callback.reminder.ShortcutClickListener
import app.callback.reminder.UserCallHandler
import app.callback.reminder.ViewClickListener
import app.contacts.adapters.StringsAdapter
import app.contacts.adapters.UserPhonesAdapter
import app.contacts.loaders.CallLogLoadTask
import app.contacts.loaders.ContactDetailLoadTask
import app.contacts.loaders.UiActionHandler
import app.contacts.loaders.getContactEmail
import app.contacts.loaders.getContactEvent
import app.contacts.loaders.getContactNote
import app.contacts.loaders.getContactPhotoUri
import app.contacts.loaders.getContactRelation
import app.contacts.loaders.getContactWebsite
import app.dialer.util.PermissionUtils
import app.dialer.util.callNumber
import app.dialer.util.getNameInitial
import app.dialer.util.getStringResource
import app.dialer.util.isContactStarred
import app.dialer.util.sendEmail
import app.dialer.util.sendSms
import app.dialer.util.setVisibleOrGone
import app.dialer.util.setVisibleOrInvisible
import app.events.DialerPromptListener
import app.phonecalls.dialer.contacts.R
import base.BaseActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import contacts.fragments.MultiActionClickListener as DefaultDialerRequestListener
import contacts.fragments.SecondaryActionClickListener
import databinding.ActivityContactDetailBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import loaders.StringSelectListener
import models.CallRequest
import models.RecentCall
import models.UserContact
import palette.ContactColorTask
import suppliers.ClickDispatcher

/**
 * Contact details, opened with the `user_contact` and/or `user_recent_call` extras from the
 * contacts, favorites and recents tabs, the keypad sheet and the after-call screen. Without a
 * contact (a recent call of an unknown number) it shows the number and offers to add it.
 */
class ContactDetailActivity : BaseActivity() {

    lateinit var binding: ActivityContactDetailBinding

    @JvmField
    var userContact = UserContact()

    @JvmField
    var recentCall: RecentCall? = null

    @JvmField
    var hasContact = false

    /** The number the call button dials; a tap on a phone row sets it before callNow. */
    @JvmField
    var selectedNumber = ""

    /** True once the contact's photo was found (the header then shows it instead of initials). */
    var hasPhoto = false

    /** The initials shown when the contact has no photo. */
    var contactName = ""

    @JvmField
    var dialerResultLauncher: ActivityResultLauncher<Intent>? = null

    private var phonesAdapter: UserPhonesAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContactDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        dialerResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            DialerPromptListener(this).b(it)
        }

        recentCall = IntentCompat.getParcelableExtra(intent, "user_recent_call", RecentCall::class.java)
        val contact = IntentCompat.getParcelableExtra(intent, "user_contact", UserContact::class.java)
        hasContact = contact != null
        userContact = contact ?: recentCall.let { call ->
            val name = call?.name.orEmpty()
            UserContact(displayName = name, nameInitial = name.getNameInitial()).also {
                // An unknown number: its one phone row is the recent call's number.
                if (call != null) it.phoneNumbers.add(CallRequest(number = call.number, type = call.geocoded))
            }
        }
        selectedNumber = userContact.phoneNumbers.firstOrNull()?.number ?: recentCall?.number.orEmpty()

        binding.backButton.setOnClickListener(ViewClickListener(this, 8))
        binding.callButton.setOnClickListener { callNow() }
        binding.smsButton.setOnClickListener(MessagingClickListener(this, 4))
        binding.emailButton.setOnClickListener(MultiActionClickListener(this, 5))
        binding.shareButton.setOnClickListener(EmailClickListener(this, 5))
        binding.starButton.setOnClickListener(SettingsClickListener(this, 6))
        binding.shortcutButton.setOnClickListener(ShortcutClickListener(this, 5))
        binding.editButton.setOnClickListener(DefaultDialerClickListener(this, 5))
        binding.addContactButton.setOnClickListener(PermissionClickListener(this, 8))
        binding.bannerButton.setOnClickListener(ClickDispatcher(this, 5))
        binding.banner.setOnClickListener(DefaultDialerRequestListener(this, 6))

        // Contact-only actions are hidden for an unknown number, and adding it is offered instead.
        for (view in listOf(binding.shareButton, binding.starButton, binding.shortcutButton, binding.editButton)) {
            setVisibleOrGone(view, !hasContact)
        }
        setVisibleOrGone(binding.addContactButton, hasContact || recentCall == null)
        setVisibleOrGone(binding.emailButton, true)
        setVisibleOrGone(binding.historyCard, recentCall == null)
        setVisibleOrGone(binding.banner, PermissionUtils.isDefaultDialer(this))

        contactName = userContact.nameInitial
        updateNameViews()
        applyCardBackground()
        showPhones()
        updateBlockLabel()
        load()
    }

    /** Runs the loaders; each fills its part of userContact and its views. */
    private fun load() {
        CoroutineScope(Dispatchers.IO).launch {
            if (hasContact) {
                getContactPhotoUri()
                getContactEmail()
                getContactEvent()
                getContactNote()
                getContactRelation()
                getContactWebsite()
                ContactDetailLoadTask().getContactDetail(this@ContactDetailActivity)
            }
            if (recentCall != null) {
                CallLogLoadTask().getCallLogs(this@ContactDetailActivity)
            }
        }
    }

    private fun showPhones() {
        phonesAdapter = UserPhonesAdapter(
            this,
            userContact.phoneNumbers,
            PermissionUtils.isDefaultDialer(this),
            CallActionHandler(this, 3),
            UserCallHandler(this, 1),
            UiActionHandler(this, 1)
        )
        binding.contactNumbers.layoutManager = LinearLayoutManager(this)
        binding.contactNumbers.adapter = phonesAdapter
        refresh()
    }

    /** Re-reads the blocked state of each number and redraws the phone rows. */
    fun refresh() {
        CoroutineScope(Dispatchers.IO).launch {
            val blocked = PermissionUtils.isDefaultDialer(this@ContactDetailActivity)
            for (phone in userContact.phoneNumbers) {
                phone.isBlocked = blocked && BlockedNumberContract.isBlocked(this@ContactDetailActivity, phone.number)
            }
            withContext(Dispatchers.Main) { phonesAdapter?.notifyDataSetChanged() }
        }
    }

    /** Shows whether the contact is starred on the favorite action. */
    fun updateBlockLabel() {
        if (!hasContact) return
        CoroutineScope(Dispatchers.IO).launch {
            val starred = isContactStarred(userContact.contactId)
            withContext(Dispatchers.Main) {
                binding.starButton.text = getStringResource(
                    if (starred) R.string.remove_from_favorites else R.string.add_to_favorites,
                    this@ContactDetailActivity
                )
            }
        }
    }

    fun callNow() {
        if (!PermissionUtils.hasPermission(this, Manifest.permission.CALL_PHONE)) {
            // Asks again through the permission dialog (its retry opens the app's settings).
            ContactClickListener(this, 6).onClick(binding.callButton)
        } else if (selectedNumber.isNotEmpty()) {
            callNumber(selectedNumber)
        }
    }

    /** Lets the user pick which number or address an action ("call", "sms", "email") uses. */
    fun showContactActions(type: String) {
        val items = if (type == "email") {
            ArrayList(userContact.emails.map { it.value })
        } else {
            ArrayList(userContact.phones.map { it.number })
        }
        val dialog = BottomSheetDialog(this)
        val list = androidx.recyclerview.widget.RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = StringsAdapter(items, StringSelectListener { value ->
            dialog.dismiss()
            when (type) {
                "sms" -> sendSms(value)
                "email" -> sendEmail(this, value)
                else -> {
                    selectedNumber = value
                    callNow()
                }
            }
        })
        dialog.setContentView(list)
        dialog.show()
    }

    /** Shows the email action only when the contact has an address. */
    fun updateCallButtons(hasEmails: Boolean) {
        setVisibleOrGone(binding.emailButton, !hasEmails)
    }

    fun updateNameViews() {
        binding.nameText.text = userContact.displayName.ifEmpty { recentCall?.number.orEmpty() }
        binding.initialsText.text = contactName
        setVisibleOrGone(binding.initialsText, contactName.isEmpty())
        setVisibleOrInvisible(binding.profilePhoto, hasPhoto)
    }

    /** The colours used when no photo gives a palette. */
    fun applyCardBackground() {
        val surface = ContextCompat.getColor(this, R.color.surface)
        binding.backgroundLayout.setBackgroundColor(surface)
        binding.headerLayout.setBackgroundColor(surface)
        for (card in listOf(binding.optionsCard, binding.infoCard, binding.historyCard, binding.numberCard)) {
            card.setCardBackgroundColor(ContextCompat.getColor(this, R.color.surface1))
        }
    }

    fun onContactPhotoLoaded(bitmap: Bitmap?) {
        if (bitmap == null) {
            applyCardBackground()
        } else {
            ContactColorTask(Palette.Builder(bitmap), this).execute(bitmap)
        }
    }

    /** Asks to become the default dialer; the result comes back to DialerPromptListener. */
    fun requestDefaultDialer() {
        SecondaryActionClickListener(this, 6).onClick(binding.bannerButton)
    }

    /** The retry button of the permission dialog: opens this app's settings page. */
    class RetryPermissionClickListener(val activity: ContactDetailActivity) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            activity.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
            )
        }
    }

    class CancelDialogClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    companion object {
        /** The request code of the default-dialer request. */
        @JvmField
        var defaultRequestCode = 1
    }
}
