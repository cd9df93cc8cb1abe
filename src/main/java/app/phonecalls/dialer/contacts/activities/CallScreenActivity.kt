/*
 * Runs the in-call screen for the calls that CallManager tracks. onCreate sets the lock-screen
 * window flags, the background, the audio mode and the button handlers, and registers
 * callListener. After that, listener events, onResume and onNewIntent all lead to updateCallState,
 * which reads CallManager's phone state and picks the incoming, dialing, active, two-call or
 * finished layout. Contact lookups run on Dispatchers.IO and their results are applied on the main
 * thread, and the timers are derived from the call's connect time. A proximity wake lock is held
 * while the speaker is off, and the audio-route and conference sheets are refreshed in place while
 * they are showing.
 */
package app.phonecalls.dialer.contacts.activities

import app.recentcalls.adapter.CallOptionsAdapter
import app.recentcalls.adapter.PhoneNumberAdapter
import app.contacts.loaders.CallMessageDialogTask
import app.contacts.loaders.UiActionHandler
import app.calls.answer.CallAnswerHelper
import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.PowerManager
import android.os.SystemClock
import android.telecom.Call
import android.telecom.CallAudioState
import android.telecom.PhoneAccount
import android.telecom.VideoProfile
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.phonecalls.dialer.contacts.R
import app.phonecalls.dialer.contacts.views.slider.SlideToActionView
import app.phonecalls.dialer.contacts.worker.CallReminderWorker
import hosts.HostActivity
import app.calls.ActiveAndOnHoldCallsState
import app.calls.CallManager
import app.calls.CallStateListener
import app.calls.NoCall as NoCallState
import calls.OUTGOING_STATES
import app.calls.SingleCallState
import calls.getCallState
import calls.hasCapability
import calls.isConference
import calls.isIncoming
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import config.RemoteConfig as FeatureFlags
import app.ui.binding.InCallScreenBinding
import app.ui.binding.RecyclerEmptyBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder as BaseDialogBuilder
import app.dialer.util.assertMessage
import app.dialer.util.audioManager
import app.dialer.util.createRippleDrawable
import app.dialer.util.enableViews
import app.dialer.util.formatPhoneNumber
import app.dialer.util.getCallWallpaperPath
import app.dialer.util.getContactUserDetails
import app.dialer.util.getIconDrawable
import app.dialer.util.getPrefBoolean
import app.dialer.util.getPrefInt
import app.dialer.util.getPrefString
import app.dialer.util.getSimBadgeRes
import app.dialer.util.getSimIconRes
import app.dialer.util.getStringResource
import prefs.helpers.hide
import app.dialer.util.hideViews
import app.dialer.util.loadImage
import app.dialer.util.powerManager
import app.dialer.util.setVisibleOrGone
import app.dialer.util.setVisibleOrInvisible
import app.dialer.util.showViews
import app.dialer.util.startBackgroundAnimation
import app.dialer.util.telecomManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import locale.LocaleHelper
import models.AudioRoute
import models.CallListItem
import model.CallerInfo as CallUserDetails
import java.io.File
import java.util.Calendar
import java.util.ConcurrentModificationException
import java.util.concurrent.TimeUnit

class CallScreenActivity : HostActivity() {

    /**
     * Inflated with no parent on first access, which is setContentView in onCreate; callListener
     * is registered only after that, so its callbacks never touch an unset view tree.
     */
    private val binding by lazy { InCallScreenBinding.bind(layoutInflater.inflate(R.layout.in_call_screen, null, false)) }
    private var wakeLock: PowerManager.WakeLock? = null
    /**
     * Read as an early-return guard by holdCallUi, showOutgoingCallUi, updateMainCallUi,
     * showActiveCallUi and the single incoming branch; the waiting-call branch writes it back to
     * false.
     */
    private var isEnded = false
    /**
     * Set from the audio route in updateAudioControls, where it decides whether the proximity wake
     * lock is held or released.
     */
    private var isSpeakerOn = false
    private var alertDialog: AlertDialog? = null
    private var conferenceDialog: BottomSheetDialog? = null
    /**
     * Kept in a field so the NoCallState branch can dismiss it when the last call ends.
     */
    var remindDialog: AlertDialog? = null
    private var callListSheet: BottomSheetDialog? = null
    private var callListAdapter: CallOptionsAdapter? = null
    private var conferenceAdapter: PhoneNumberAdapter? = null

    /**
     * Loaded from the "swap_buttons" preference in onCreate; when true, the left SIM button
     * answers and the right one rejects, and their drawables and labels trade places to match.
     */
    @JvmField
    var swapButtons = false
    /**
     * Taken from the "liveWallpaper" feature flag; it picks the default gradient index (0 when on,
     * 6 when off) and whether the gradient is animated.
     */
    private var liveWallpaper = false

    /**
     * Registered in onCreate and removed in onDestroy; each callback forwards a CallManager event
     * to the matching UI refresh on this activity.
     */
    private val callListener = object : CallStateListener() {
        override fun onStateChanged() = updateCallState()
        override fun onAudioStateChanged(audioRoute: AudioRoute?) = updateAudioControls(audioRoute)
        override fun onCanAddCallChanged(canAddCall: Boolean) {
            // Mirrors the in-call service's permission to add another call onto the add-call
            // button.
            if (canAddCall) enableViews(binding.addCallButton) else listOf<View>(binding.addCallButton).forEach { it.isEnabled = false }
        }
        // Caller name, number and SIM are reloaded for the new primary call before the layout is
        // chosen again for the new state.
        override fun onPrimaryCallChanged(call: Call?) {
            updateMainCallUi(call)
            updateCallState()
        }
    }

    /**
     * Every hang-up path goes through here: end call, SIM decline, the reminder choice, and the
     * public hangUp and hangUpCall.
     */
    private fun rejectCall() {
        CallManager.reject(null, false)
    }

    fun hangUp() = rejectCall()

    private fun showMessageDialog() {
        // The message task runs off the main thread and gets this activity as its context.
        CoroutineScope(Dispatchers.IO).launch { CallMessageDialogTask().showMessageDialog(this@CallScreenActivity) }
    }

    fun pressKey(char: Char) = sendDtmfTone(char)

    /**
     * Returns at once when a lock is already held, so repeated calls from updateAudioControls and
     * showActiveCallUi don't stack locks. The proximity lock blanks the screen when the phone is
     * held to the ear, and the 10-minute timeout releases it even if releaseWakeLock is never
     * reached.
     */
    private fun acquireWakeLock() {
        if (wakeLock?.isHeld == true) return
        wakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "app.phonecalls.dialer.contacts:wake_lock")
        wakeLock?.acquire(10*60*1000L /*10 minutes*/)
    }

    /**
     * Has two modes. With no second call it hides the on-hold strip and returns; updateCallState
     * calls it this way for single calls and for the waiting-call layout. Otherwise it hides the
     * main caller info, status and timer and shows the held call's strip. hold=true (active call
     * still dialing) shows the held status and hides the held timer; hold=false does the reverse
     * and starts the held timer.
     */
    private fun holdCallUi(call: Call?, secondCall: Call?, hold: Boolean) {
        if (isEnded) return
        if (secondCall == null) {
            // no second call: hide the on-hold views
            binding.onHoldGroup.setVisibleOrGone(true)
            binding.onHoldStatus.setVisibleOrGone(true)
            binding.onHoldTimer.setVisibleOrGone(true)
            return
        }

        // show hold calls on top of active call
        binding.callerInfoGroup.setVisibleOrGone(true)
        binding.callStatus.setVisibleOrGone(true)
        binding.callTimer.setVisibleOrGone(true)
        binding.onHoldGroup.setVisibleOrInvisible(true)
        CoroutineScope(Dispatchers.IO).launch {
            // Both lookups run on IO; a conference call gets empty details because its row shows
            // the conference label instead of a contact.
            val secondCallInfo = if (isConference(secondCall)) CallUserDetails() else getContactUserDetails(secondCall)
            val callInfo = if (isConference(call)) CallUserDetails() else getContactUserDetails(call)
            withContext(Dispatchers.Main) {
                binding.heldCallName.text = if (isConference(secondCall)) getStringResource(R.string.conference_call, this@CallScreenActivity) else
                    secondCallInfo.name.ifEmpty { secondCallInfo.number }
                binding.activeCallName.text = if (isConference(call)) getStringResource(R.string.conference_call, this@CallScreenActivity) else
                    callInfo.name.ifEmpty { callInfo.number }
                binding.onHoldStatus.setVisibleOrGone(!hold)
                binding.onHoldTimer.setVisibleOrGone(hold)

                // startCallTimers(true) bases the held timer on CallManager.call's connect time.
                if (!hold) startCallTimers(true)
            }
        }

    }

    /**
     * Plays the tone on the current call and stops it 150 ms later through a Handler on the
     * calling thread's looper. The character is appended to the dialpad display even when there is
     * no call, and the long-pressed '+' arrives here too.
     */
    fun sendDtmfTone(char: Char) {
        CallManager.call?.playDtmfTone(char)
        Handler().postDelayed({ CallManager.call?.stopDtmfTone() }, 150)

        val oldValue = binding.dialpadInput.text.toString()
        binding.dialpadInput.text = oldValue + char
    }


    /**
     * Dialing layout: the timer is hidden and "dialing" is shown. Add and hold stay disabled until
     * showActiveCallUi enables hold.
     */
    private fun showOutgoingCallUi() {
        if (isEnded) return


        with (binding) {
            hideViews(callTimer, twoCallsGroup, slideAnswerGroup, simButtonsGroup, dialpadGroup, callWaitingGroup, incomingExtrasGroup)
            showViews(callStatus, endCallButton, controlsLabel, callControlsGroup, singleCallGroup, callerInfoGroup)

            callStatus.text = getStringResource(R.string.dialing, this@CallScreenActivity)

            listOf<View>(addCallButton, holdButton).forEach { it.isEnabled = false }
        }
    }

    /**
     * Rebuilds the route list on each call, marks the current route selected and sorts it first.
     * For example, routes [earpiece, speaker, bluetooth] with speaker active become [speaker,
     * earpiece, bluetooth]; the sort is stable, so the rest keep their order. An open sheet closes
     * when exactly two routes remain and is otherwise refreshed. A closed sheet is created only
     * when setView is true (the route button); updateAudioControls passes false, so it never opens
     * the sheet.
     */
    private fun updateCallListSheet(setView: Boolean) {
        val routes = CallManager.getSupportedAudioRoutes()
        val currentRoute = CallManager.getCallAudioRoute()
        routes.forEach { it.isSelected = currentRoute != null && it.route == currentRoute.route }

        routes.sortByDescending { it.isSelected }

        if (callListSheet?.isShowing == true) {
            if (routes.size == 2) callListSheet?.dismiss()
            else callListAdapter?.apply {
                options = routes.toList()
                notifyDataSetChanged()
            }
            return
        }

        if (setView) {
            val binder = RecyclerEmptyBinding.inflate(layoutInflater)
            val sheet = BottomSheetDialog(this)
            sheet.setContentView(binder.root)
            binder.captionText.setVisibleOrGone(true)
            // The adapter gets a snapshot copy of the routes; the refresh above replaces it with a
            // new copy.
            callListAdapter = CallOptionsAdapter(this, routes.toList(), UiActionHandler(sheet, 0))
            binder.recyclerView.run {
                layoutManager = LinearLayoutManager(this@CallScreenActivity)
                adapter = callListAdapter
            }
            sheet.show()
            callListSheet = sheet
        }

    }

    /**
     * Builds one item per child of the first conference call found, on IO; with no conference the
     * list is empty and any open sheet is dismissed. An open sheet gets the new list in place. A
     * closed one is created only when show is true, so updateCallState (false) refreshes but never
     * pops the sheet up, and the conference button (true) opens it.
     */
    private fun showConferenceDialog(show: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val allCalls = CallManager.calls
                // find returns null when no call is a conference, which gives an empty child list.
                val calls = allCalls.find { isConference(it) }.let { it?.children ?: emptyList() }

                val numbers = mutableListOf<CallListItem>()
                // The children are iterated over a copy; a ConcurrentModificationException still
                // thrown is caught below and logged with its cause message.
                calls.toMutableList().forEach {
                    val details = getContactUserDetails(it)
                    val contactId = details.id
                    val name = details.name
                    val phoneNumber = details.number
                    val canSeparate = hasCapability(it, Call.Details.CAPABILITY_SEPARATE_FROM_CONFERENCE)
                    val canDisconnect = hasCapability(it, Call.Details.CAPABILITY_DISCONNECT_FROM_CONFERENCE)
                    numbers.add(CallListItem(name, contactId, phoneNumber, canSeparate, canDisconnect, it))
                }
                withContext(Dispatchers.Main) {
                    val currentDialog = conferenceDialog
                    if (numbers.isEmpty()) {
                        // dismiss if no numbers to show
                        currentDialog?.run { if (isShowing) dismiss() }
                        return@withContext
                    }

                    // update adapter if dialog is showing
                    if (currentDialog?.isShowing == true) {
                        conferenceAdapter?.apply {
                            this.numbers = numbers
                            notifyDataSetChanged()
                        }
                        return@withContext
                    }

                    // create a new dialog
                    if (show) {
                        val binding = RecyclerEmptyBinding.inflate(layoutInflater)
                        val dialog = BottomSheetDialog(this@CallScreenActivity)
                        dialog.setContentView(binding.root)

                        binding.captionText.setVisibleOrInvisible(true)
                        // Each item holds its call: the first callback splits it out of the
                        // conference, the second disconnects it.
                        conferenceAdapter = PhoneNumberAdapter(numbers, { it.call.splitFromConference() }, { it.call.disconnect() })
                        binding.recyclerView.apply {
                            layoutManager = LinearLayoutManager(this@CallScreenActivity)
                            adapter = conferenceAdapter
                        }
                        dialog.show()
                        conferenceDialog = dialog
                    }
                }
            } catch (ex: ConcurrentModificationException) {
                assertMessage("exception: ${ex.cause?.message}")
            }
        }

    }

    /**
     * The item index picks the delay: 1 is 10 minutes, 2 is 30, 3 is 60, and 0 or any other is 5.
     * For example, which=2 gives 1,800,000 ms. The contact is looked up on IO and stored as JSON
     * in the work data; the one-time reminder is enqueued with that delay, then the call is
     * rejected and the dialog closed.
     */
    private fun showRemindDialog() {
        val items = resources.getStringArray(R.array.call_audio_route)
        val dialogBuilder = BaseDialogBuilder(this)
        dialogBuilder.apply {
            setItems(items) { dialog, which ->
                CoroutineScope(Dispatchers.IO).launch {
                    val contact = getContactUserDetails(CallManager.call)
                    withContext(Dispatchers.Main) {
                        // 5, 10, 30 or 60 minutes
                        val delay = when (which) {
                            1 -> 600000L
                            2 -> 1800000L
                            3 -> 3600000L
                            else -> 300000L
                        }
                        val data = Data.Builder()
                            .putString("call_contact", Gson().toJson(contact))
                            .putInt("notification_id", (251..1000).random())
                            .build()
                        val request = OneTimeWorkRequest.Builder(CallReminderWorker::class.java)
                            .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                            .setInputData(data)
                            .build()
                        WorkManager.getInstance(this@CallScreenActivity).enqueue(request)
                        rejectCall()
                        dialog.dismiss()
                    }
                }
            }
            // Stored before showing so the NoCallState branch can dismiss it.
            remindDialog = create()
        }
        remindDialog?.show()
    }


    /**
     * Reads the connect time of CallManager.call. When it is 0 (no call, or no connect time yet),
     * the timer just starts from its current base. Otherwise elapsed = wall-clock now minus the
     * connect time, and base = elapsedRealtime minus elapsed, so the timer counts from the connect
     * moment. For example, connected 90,000 ms ago with elapsedRealtime at 500,000 gives a base of
     * 410,000, and the timer shows 1:30.
     */
    private fun startCallTimers(isHeld: Boolean) {
        val call = CallManager.call
        val details = call?.details
        val connectMillis = if (call != null && details != null) details.connectTimeMillis else 0L

        if (connectMillis == 0L) {
            if (isHeld) binding.onHoldTimer.start()
            else binding.callTimer.start()
        }

        else {
            val connectElapsedTimeMillis = Calendar.getInstance().timeInMillis - connectMillis
            if (isHeld) with(binding.onHoldTimer) {
                base = SystemClock.elapsedRealtime() - connectElapsedTimeMillis
                start()
            }
            else with(binding.callTimer) {
                base = SystemClock.elapsedRealtime() - connectElapsedTimeMillis
                start()
            }
        }
    }

    /**
     * A null route returns before anything changes, the wake lock included. Mute comes from the
     * microphone mute flag, and hold from CallManager reporting STATE_HOLDING. Speaker releases
     * the proximity lock and any other route takes it, so the screen only blanks near the ear when
     * the speaker is off.
     */
    private fun updateAudioControls(audioRoute: AudioRoute?) {

        if (audioRoute == null) return

        val muteIcon: Drawable?
        val audioManager = audioManager
        val isMuteEnabled = audioManager.isMicrophoneMute
        muteIcon =
            if (isMuteEnabled) ContextCompat.getDrawable(this, R.drawable.ic_microphone_muted)
            else ContextCompat.getDrawable(this, R.drawable.ic_microphone)

        binding.muteButton.apply {
            isActivated = isMuteEnabled
            setImageDrawable(muteIcon)
        }

        val holdIcon: Drawable?
        val callState = CallManager.getState()
        val isOnHold = callState != null && callState == Call.STATE_HOLDING
        holdIcon = if (isOnHold) ContextCompat.getDrawable(this, R.drawable.ic_hold_active)
        else ContextCompat.getDrawable(this, R.drawable.ic_hold_simple)

        binding.holdButton.apply {
            isActivated = isOnHold
            setImageDrawable(holdIcon)
        }

        isSpeakerOn = audioRoute == AudioRoute.SPEAKER
        if (isSpeakerOn) releaseWakeLock()
        else acquireWakeLock()

        binding.audioRouteButton.apply {
            // The route button is marked active for both speaker and Bluetooth; its icon comes
            // from the route itself.
            isActivated = (audioRoute.route == CallAudioState.ROUTE_SPEAKER || audioRoute.route == CallAudioState.ROUTE_BLUETOOTH)
            setImageDrawable(ContextCompat.getDrawable(this@CallScreenActivity, audioRoute.iconRes))
        }

        // false only refreshes an open route sheet and never opens one.
        updateCallListSheet(false)
    }

    @SuppressLint("MissingPermission")
    private fun updateMainCallUi(call: Call?) {
        if (isEnded) return
        CoroutineScope(Dispatchers.IO).launch {
            val details = if (isConference(call)) CallUserDetails() else getContactUserDetails(call)
            withContext(Dispatchers.Main) {
                if (call != CallManager.call) return@withContext

                val isConference = isConference(call)
                // Name order: the conference label, else the contact name, else the raw number.
                var name = if (isConference) getStringResource(R.string.conference_call, this@CallScreenActivity) else details.name
                if (!isConference && name.isEmpty()) {
                    name = details.number
                }

                binding.callerName.text = name

                // With no contact name, the second line is empty for outgoing and conference
                // calls. For an incoming call it is the number formatted for the locale's country,
                // so an unknown incoming caller shows the raw number as the name and the formatted
                // number below it.
                var number = if (details.name.isNullOrBlank()) {
                    when {
                        (!isIncoming(call) || isConference) -> ""
                        else -> details.number.formatPhoneNumber(LocaleHelper.get().country)
                    }
                } else details.number

                binding.callerNumber.text = number

                try {
                    // With one calling account the number line is hidden for a conference or an
                    // empty number; with several it is shown only when the call is not a
                    // conference and the number is non-empty. Errors from the telecom query are
                    // ignored.
                    val phoneAccounts = telecomManager.callCapablePhoneAccounts
                    val phoneAccountsSize = phoneAccounts.size
                    if (phoneAccountsSize == 1) binding.callerNumber.setVisibleOrGone(isConference(call) || number.isEmpty())
                    else binding.callerNumber.setVisibleOrInvisible(!isConference(call) && number.isNotEmpty())
                } catch (ignored: Exception) {}

                try {
                    // A single account hides the SIM info. With several, the account matching the
                    // current call's handle shows its 1-based index and label; the second of two
                    // handles shows "2". If no handle matches, the group is left as it was.
                    val phoneAccountHandleList = telecomManager.callCapablePhoneAccounts
                    if (phoneAccountHandleList.size == 1) binding.simInfoGroup.setVisibleOrGone(true)
                    else phoneAccountHandleList.forEachIndexed { index, phoneAccountHandle ->
                        if (phoneAccountHandle == CallManager.call?.details?.accountHandle) {
                            binding.simInfoGroup.setVisibleOrInvisible(true)
                            val phoneAccount: PhoneAccount = telecomManager.getPhoneAccount(phoneAccountHandle)
                            binding.simIndex.text = "${index + 1}"
                            binding.simLabel.text = phoneAccount.label
                        }
                    }
                } catch (ignored: Exception) {}
            }
        }
    }

    /**
     * Audio controls are refreshed first, then the layout is chosen from CallManager's phone
     * state.
     */
    private fun updateCallState() {
        CallManager.also {
            updateAudioControls(it.getCallAudioRoute())
            when(val state = it.getPhoneState()) {
                is ActiveAndOnHoldCallsState -> {
                    val activeCall = state.activeCall
                    val incomingCall = state.onHoldCall
                    // Hidden for every two-call case; only the active-plus-held branch shows it
                    // again.
                    binding.conferenceButton.hide()

                    // A new incoming call while the other call is active gives the call-waiting
                    // layout, with hold-and-answer, decline and end-and-answer.
                    if ((isIncoming(activeCall) && getCallState(incomingCall) == Call.STATE_ACTIVE)) {
                        assertMessage("TwoCalls:updateState:isIncoming:isActive")
                        this@CallScreenActivity.isEnded = false
                        with(binding) {
                            hideViews(callTimer, endCallButton, controlsLabel, callControlsGroup, twoCallsGroup, singleCallGroup, slideAnswerGroup, simButtonsGroup, dialpadGroup)
                            showViews(callStatus, callerInfoGroup, callWaitingGroup, incomingExtrasGroup)
                            callStatus.text = getStringResource(R.string.incoming_call, this@CallScreenActivity)
                            callTimer.stop()
                            // Null calls take holdCallUi's hide path for the on-hold strip.
                            holdCallUi(null, null, false)
                        }
                        return@also
                    }


                    // The active call still dialing while the other is held: the dialing layout
                    // with the held call's strip on top.
                    if (getCallState(activeCall) in OUTGOING_STATES && getCallState(incomingCall) == Call.STATE_HOLDING) {
                        assertMessage("TwoCalls:updateState:isOutgoing:isOnHold")
                        showOutgoingCallUi()
                        holdCallUi(activeCall, incomingCall, true)
                    }

                    else if (getCallState(activeCall) == Call.STATE_ACTIVE && getCallState(incomingCall) == Call.STATE_HOLDING) {
                        assertMessage("TwoCalls:updateState:isActive:isOnHold")
                        val isConference = isConference(activeCall)
                        binding.conferenceButton.setVisibleOrInvisible(isConference)
                        showActiveCallUi(true)
                        holdCallUi(activeCall, incomingCall, false)
                        // false refreshes or dismisses an open conference sheet without opening
                        // one.
                        showConferenceDialog(false)
                    }
                }

                is SingleCallState -> {
                    val call = state.call
                    holdCallUi(null, null, false)
                    binding.conferenceButton.hide()

                    if (isIncoming(call)) {
                        assertMessage("SingleCall:updateState:isIncoming")
                        if (isEnded) return@also

                        with (binding) {
                            hideViews(callTimer, endCallButton, controlsLabel, callControlsGroup, twoCallsGroup, singleCallGroup, dialpadGroup, callWaitingGroup)
                            showViews(callStatus, callerInfoGroup, incomingExtrasGroup)
                            // 0 means the slide-to-answer control; any other value is a 1-based
                            // SIM number for the answer and decline buttons, so 2 gives simN 1.
                            val currentSim = getPrefInt(0, "call_button_position")
                            if (currentSim == 0) {
                                slideAnswerGroup.setVisibleOrInvisible(true)
                                simButtonsGroup.setVisibleOrGone(true)
                            }

                            else {
                                slideAnswerGroup.setVisibleOrGone(true)
                                simButtonsGroup.setVisibleOrInvisible(true)

                                val simN = currentSim - 1
                                val simColor: Drawable? = createRippleDrawable(this@CallScreenActivity, R.drawable.sim_card_dark, getSimIconRes(simN))
                                val simBgColor: Drawable? = createRippleDrawable(this@CallScreenActivity, R.drawable.sim_card_dark_bg, getSimBadgeRes(simN))
                                // The drawable and label order must match the click listeners in
                                // onCreate, where swapButtons makes the left button answer.
                                if (swapButtons) {
                                    leftSimButton.setImageDrawable(simBgColor)
                                    rightSimButton.setImageDrawable(simColor)
                                    leftSimLabel.text = getStringResource(R.string.answer_via, this@CallScreenActivity)
                                    rightSimLabel.text = getStringResource(R.string.decline_via, this@CallScreenActivity)
                                }

                                else {
                                    leftSimButton.setImageDrawable(simColor)
                                    rightSimButton.setImageDrawable(simBgColor)
                                    leftSimLabel.text = getStringResource(R.string.decline_via, this@CallScreenActivity)
                                    rightSimLabel.text = getStringResource(R.string.answer_via, this@CallScreenActivity)
                                }
                            }

                            callStatus.text = getStringResource(R.string.incoming_call, this@CallScreenActivity)
                        }
                    }

                    else if (getCallState(call) in OUTGOING_STATES) {
                        assertMessage("SingleCall:updateState:outgoingUI")
                        showOutgoingCallUi()
                    }

                    else if(getCallState(call) == Call.STATE_ACTIVE || getCallState(call) == Call.STATE_HOLDING) {
                        assertMessage("SingleCall:updateState:isActive")
                        val isConference = isConference(call)
                        binding.conferenceButton.setVisibleOrInvisible(isConference)
                        showActiveCallUi(false)
                        showConferenceDialog(false)
                    }
                }

                is NoCallState -> {
                    // The last call is gone: normal audio mode is restored (errors ignored), every
                    // sheet and dialog is closed, the wake lock is released and the screen
                    // finishes.
                    assertMessage("NoCall:updateState:finish")
                    try { audioManager.mode = AudioManager.MODE_NORMAL } catch (ignored: Exception) {}
                    callListSheet?.apply { if (isShowing) dismiss() }
                    conferenceDialog?.apply { if (isShowing) dismiss() }
                    alertDialog?.apply { if (isShowing) dismiss() }
                    remindDialog?.apply { if (isShowing) dismiss() }
                    releaseWakeLock()
                    finish()
                }
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        // Window flags and the keyguard request come before super.onCreate and setContentView, so
        // the screen shows over the lock screen and turns the display on.
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setShowWhenLocked(true)
        setTurnScreenOn(true)
        (getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).requestDismissKeyguard(this, null)
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        super.onCreate(bundle)
        setContentView(binding.root)

        liveWallpaper = FeatureFlags.getInstance().isEnabled("liveWallpaper")
        // Default gradient index: 0 with live wallpaper, 6 without.
        val defColor = if (liveWallpaper) 0 else 6
        val bg = getPrefString("background_type", "gradient")
        // Any other background value leaves both background views as the layout sets them.
        when (bg) {
            "gradient" -> {
                val position = getPrefInt(defColor, "gradient_position")
                binding.backgroundImage.setVisibleOrGone(true)
                binding.backgroundGradient.setVisibleOrInvisible(true)
                binding.backgroundGradient.background = position.getIconDrawable(this)
                if (liveWallpaper) binding.backgroundGradient.startBackgroundAnimation()
            }

            "gallery", "wallpaper" -> {
                binding.backgroundGradient.setVisibleOrGone(true)
                binding.backgroundImage.setVisibleOrInvisible(true)
                try {
                    val filePath = getCallWallpaperPath(this)
                    // The stored wallpaper file is loaded, blurred if the "blur" preference is
                    // set; load failures are ignored.
                    binding.backgroundImage.loadImage(this, Uri.fromFile(File(filePath)), getPrefBoolean("blur", false))
                } catch (ignored: Exception) {}
            }
        }

        // With no call it finishes before the listener is registered, the audio mode is set or the
        // buttons are wired.
        if (CallManager.getPhoneState() == NoCallState) {
            finish()
            return
        }

        if (CallManager.inCallService?.canAddCall() == true) enableViews(binding.addCallButton)
        else listOf<View>(binding.addCallButton).forEach { it.isEnabled = false }

        swapButtons = getPrefBoolean("swap_buttons", false)
        // Restored to MODE_NORMAL by updateCallState once no call remains.
        audioManager.mode = AudioManager.MODE_IN_CALL
        CallManager.addListener(callListener)
        // Only the caller info is loaded here; the layout itself comes from updateCallState in
        // onResume.
        updateMainCallUi(CallManager.call)

        with(binding) {
            dialpad0.setOnClickListener { sendDtmfTone('0') }
            dialpad1.setOnClickListener { sendDtmfTone('1') }
            dialpad2.setOnClickListener { sendDtmfTone('2') }
            dialpad3.setOnClickListener { sendDtmfTone('3') }
            dialpad4.setOnClickListener { sendDtmfTone('4') }
            dialpad5.setOnClickListener { sendDtmfTone('5') }
            dialpad6.setOnClickListener { sendDtmfTone('6') }
            dialpad7.setOnClickListener { sendDtmfTone('7') }
            dialpad8.setOnClickListener { sendDtmfTone('8') }
            dialpad9.setOnClickListener { sendDtmfTone('9') }
            dialpadStar.setOnClickListener { sendDtmfTone('*') }
            dialpadPound.setOnClickListener { sendDtmfTone('#') }

            // Returning true consumes the long press, so the click listener doesn't also send '0'.
            dialpad0.setOnLongClickListener {
                sendDtmfTone('+')
                true
            }
            leftSimButton.setOnClickListener {
                if (swapButtons) CallManager.call?.answer(VideoProfile.STATE_AUDIO_ONLY) else rejectCall()
            }
            rightSimButton.setOnClickListener {
                if (swapButtons) rejectCall() else CallManager.call?.answer(VideoProfile.STATE_AUDIO_ONLY)
            }
            slideToAnswer.setOnSlideCompleteListener(object : SlideToActionView.OnSlideCompleteListener {
                override fun onSlideComplete(view: SlideToActionView) {
                    CallManager.call?.answer(VideoProfile.STATE_AUDIO_ONLY)
                    // Answers audio-only, then calls CallAnswerHelper.stop().
                    CallAnswerHelper.stop()
                }
            })

            remindButton.setOnClickListener { showRemindDialog() }
            holdAndAnswerButton.setOnClickListener { CallManager.call?.answer(VideoProfile.STATE_AUDIO_ONLY) }
            // Same reject call as rejectCall, used here for the waiting call.
            declineWaitingButton.setOnClickListener { CallManager.reject(null, false) }
            endAndAnswerButton.setOnClickListener { CallManager.endActiveAndAnswer() }
            endCallButton.setOnClickListener { rejectCall() }
            muteButton.setOnClickListener { CallManager.toggleMute() }
            // true lets the route sheet be created when it is not already open.
            audioRouteButton.setOnClickListener { updateCallListSheet(true) }
            holdButton.setOnClickListener { CallManager.toggleHold() }
            dialpadButton.setOnClickListener { dialpadGroup.setVisibleOrInvisible(true) }
            mergeCallsButton.setOnClickListener { CallManager.merge() }
            swapCallsButton.setOnClickListener { CallManager.swap() }
            // Opens the system dialer with no number through ACTION_DIAL.
            addCallButton.setOnClickListener { startActivity(Intent(Intent.ACTION_DIAL)) }
            conferenceButton.setOnClickListener { showConferenceDialog(true) }
            // Both open the quick responses; the one chosen rejects the call with its text.
            messageIcon.setOnClickListener { showMessageDialog() }

            messageLabel.setOnClickListener { showMessageDialog() }
            dialpadCloseIcon.setOnClickListener { dialpadGroup.setVisibleOrGone(true) }
            dialpadCloseLabel.setOnClickListener { dialpadGroup.setVisibleOrGone(true) }
            dialpadLabel.setOnClickListener { dialpadGroup.setVisibleOrInvisible(true) }
        }

    }

    override fun onDestroy() {
        // Unregistering stops CallManager callbacks from reaching this destroyed activity's views.
        CallManager.removeListener(callListener)
        releaseWakeLock()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        updateCallState()
    }

    /**
     * Re-renders from CallManager's current state each time the screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        updateCallState()
    }

    /**
     * Takes the wake lock before the isEnded check. onHold=true shows the two-call controls with
     * swap and merge enabled; false shows the single-call controls with hold enabled. Both start
     * the main timer.
     */
    private fun showActiveCallUi(onHold: Boolean) {
        acquireWakeLock()
        if (isEnded) return

        with (binding) {
            hideViews(callStatus, slideAnswerGroup, simButtonsGroup, dialpadGroup, callWaitingGroup, incomingExtrasGroup)
            showViews(callTimer, endCallButton, controlsLabel, callControlsGroup, callerInfoGroup)

            twoCallsGroup.setVisibleOrInvisible(onHold)
            singleCallGroup.setVisibleOrInvisible(!onHold)
            if (onHold) enableViews(swapCallsButton, mergeCallsButton) else enableViews(holdButton)

            startCallTimers(false)
        }

    }

    private fun releaseWakeLock() {
        // Releases only a held lock, so updateAudioControls, the NoCallState branch and onDestroy
        // can each call this without releasing an unheld lock.
        if (wakeLock?.isHeld == true) wakeLock?.release()
    }

    companion object {
        const val DEFAULT_ID = 0
        const val DEFAULT_STATE = 0

        @JvmStatic
        fun hangUpCall(activity: CallScreenActivity) = activity.rejectCall()
    }

    object IntentFactory {

        /**
         * NEW_TASK lets a non-activity context start the screen; REORDER_TO_FRONT brings an
         * instance already in the task forward instead of stacking another one.
         */
        fun createIntent(context: Context): Intent = Intent(context, CallScreenActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT or
                    Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        }
    }
}
