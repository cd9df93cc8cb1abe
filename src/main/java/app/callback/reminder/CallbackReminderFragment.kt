/*
 * Lets the user schedule a callback reminder for a phone number at a chosen time, and lists the
 * saved reminders. Adding first checks notification permission. Then addReminder checks the number
 * and time, enqueues a one-time WorkManager job delayed until that time, and stores a
 * CallbackReminder holding the job's id through the callback DAO. fetchReminderDataCoroutine fills
 * the list and keeps it in step with the DAO. Deleting from the list cancels the job by its stored
 * id and removes the row through deleteReminderCoroutine. Request code 123 ties together the
 * permission request, the denial dialog and the result callbacks.
 */
package app.callback.reminder

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import adapter.ContactHistoryAdapter
import app.phonecalls.dialer.contacts.R
import app.phonecalls.dialer.contacts.callback.worker.CallbackReminderWorker
import databinding.FragmentCallbackReminderBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import models.CallbackReminder
import pub.devrel.easypermissions.AfterPermissionGranted
import permissions.PermissionRationaleDialog
import permissions.PermissionRequester
import app.dialer.util.getCallbackDao
import app.dialer.util.getStringResource
import app.dialer.util.hasNotificationPermission
import app.dialer.util.hideKeyboard
import app.dialer.util.isBlank
import app.dialer.util.showToast
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class CallbackReminderFragment : Fragment(), PermissionRequester.PermissionGrantedCallbacks, PermissionRequester.PermissionDeniedCallbacks {

    /**
     * Asked for through PermissionRequester when hasNotificationPermission is false.
     */
    private val notificationPermissions = arrayOf(Manifest.permission.POST_NOTIFICATIONS)
    /**
     * Null until onViewCreated builds it; fetchReminderDataCoroutine skips list updates while it
     * is null.
     */
    var reminderAdapter: ContactHistoryAdapter? = null
    /**
     * Set in onAttach and read by the helper functions in this package, so nothing here may use it
     * before attach.
     */
    lateinit var mContext: Context
    lateinit var binding: FragmentCallbackReminderBinding
    @JvmField var selectedIconRes = 2131230918
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCallbackReminderBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fetch runs on IO and touches the adapter only after switching to the main thread.
        // This method is still running there, so that code runs after the adapter is assigned
        // below.
        fetchReminderDataCoroutine(this)
        // Deleting cancels the scheduled job by the workId saved with the reminder, so that row's
        // job no longer runs. Then it removes the row off the main thread.
        reminderAdapter = ContactHistoryAdapter(mContext) { reminder ->
            WorkManager.getInstance(mContext).cancelWorkById(reminder.workId)
            deleteReminderCoroutine(reminder, this)
        }
        binding.remindersRecyclerView.apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = reminderAdapter
        }
        // The picker starts at the current time; addReminder rejects any time that is already past
        // when saving.
        binding.dateTimePicker.setDate(System.currentTimeMillis())
        binding.newReminderButton.setOnClickListener {
            binding.remindersImage.isVisible = true
            binding.addReminderTitle.isVisible = true
        }
        // While the form title is hidden, a tap only reveals it; a tap while it is shown starts
        // the permission check and the save.
        binding.addReminderFab.setOnClickListener {
            if (binding.addReminderTitle.isVisible) {
                checkNotificationPermissionAndAdd(this)
            } else {
                binding.addReminderTitle.isVisible = true
            }
        }
        // Back hides the add form first; it leaves the screen only when the form is already
        // hidden.
        binding.backButton.setOnClickListener {
            if (binding.addReminderTitle.isVisible) {
                binding.addReminderTitle.isVisible = false
            } else {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
        // Shows the reminders image and the form title on entry; addReminder clicks it again to
        // reset the form after a save.
        binding.newReminderButton.performClick()
        binding.reminderTypeGroup.setOnCheckedChangeListener(RadioCheckListener(this))
        // The listener is set before this check, so it also receives the default outgoing choice.
        binding.reminderTypeGroup.check(R.id.outgoing_reminder_radio_button)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 123 is the one given to the rationale dialog. The reminder is added only if the
        // permission now holds; otherwise nothing happens.
        if (requestCode == 123) {
            if (mContext.hasNotificationPermission()) {
                addReminder()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes this fragment as the receiver of the grant and deny callbacks.
        PermissionRequester.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Carries the same request code 123 used for the notification permission request.
     */
    @AfterPermissionGranted(123)
    private fun addReminder() {
        binding.addReminderTitle.isVisible = true
        val callbackNumber: String = binding.callbackNumberInput.text.toString()
        // A number that fails isBlank puts an error on the input and returns before anything is
        // scheduled or stored.
        if (callbackNumber.isBlank()) {
            binding.callbackNumberInput.error = getStringResource(R.string.empty_text_error, mContext)
            return
        }

        val selectedDateTime = binding.dateTimePicker.getDate()
        // Example: picking 10:00 when it is already 10:01 shows a toast and schedules nothing.
        if (selectedDateTime < System.currentTimeMillis()) {
            mContext.showToast(getStringResource(R.string.past_time_error, mContext))
            return
        }

        (mContext as? Activity)?.let { hideKeyboard(it) }

        // The worker receives the number under the key input_message.
        val inputData = Data.Builder()
            .putString("input_message", callbackNumber)
            .build()

        // Example: a time picked 90,000 ms ahead gives a 90-second initial delay.
        val delayDuration = selectedDateTime - System.currentTimeMillis()

        val notificationWorker = OneTimeWorkRequestBuilder<CallbackReminderWorker>()
            .setInitialDelay(delayDuration, TimeUnit.MILLISECONDS)
            .setInputData(inputData)
            .build()

        val workManager = WorkManager.getInstance(mContext)
        workManager.enqueue(notificationWorker)

        // Stores notificationWorker.id so that deleting this reminder can cancel this exact job.
        val reminderData = CallbackReminder(null, callbackNumber, selectedIconRes, selectedDateTime, notificationWorker.id)
        // The insert runs on IO; clearing the input and resetting the form go back to Main,
        // because views may only be touched there.
        lifecycleScope.launch(Dispatchers.IO) {
            mContext.getCallbackDao().insertReminder(reminderData)
            withContext(Dispatchers.Main) {
                binding.callbackNumberInput.setText("")
                binding.newReminderButton.performClick()
            }
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        if (requestCode == 123) {
            // Only a permanent denial shows the rationale dialog. It is given code 123, the code
            // onActivityResult checks.
            if (PermissionRequester.somePermissionPermanentlyDenied(this, perms)) {
                with(requireContext()) {
                    // The title falls back to dialog_title when permission_dialog_title is empty.
                    PermissionRationaleDialog(
                        this@CallbackReminderFragment,
                        2132017445,
                        getString(R.string.permission_dialog_title).ifEmpty { getString(R.string.dialog_title) },
                        getString(R.string.denied_perms_msg),
                        getString(android.R.string.ok),
                        getString(android.R.string.cancel),
                        123
                    ).show()
                }

            }
        }
    }

    override fun onPermissionsGranted(perms: ArrayList<String>) {

    }

    companion object {
        /**
         * Adds the reminder at once if notifications may already be shown. Otherwise it requests
         * POST_NOTIFICATIONS with code 123, and a refusal is handled in onPermissionsDenied.
         */
        private fun checkNotificationPermissionAndAdd(dialerFragment: CallbackReminderFragment) {
            if (dialerFragment.mContext.hasNotificationPermission()) {
                dialerFragment.addReminder()
            } else {
                PermissionRequester.requestPermissions(
                    dialerFragment,
                    getStringResource(R.string.permission_dialog_title, dialerFragment.mContext),
                    123,
                    *dialerFragment.notificationPermissions
                )
            }
        }

        /** The Java form ClickHandler kind 0 calls: adds a reminder once notifications may be shown. */
        @JvmStatic
        fun addReminder(fragment: CallbackReminderFragment) = checkNotificationPermissionAndAdd(fragment)
    }
}
