package suppliers

import app.phonecalls.dialer.contacts.callback.activities.CallbackActivity
import com.facebook.imagepipeline.request.ImageRequest
import extensions.formatDuration
import extensions.getCallTypeText
import extensions.getNumberLocation
import extensions.hasText
import extensions.isMissedCallType
import extensions.setVisibleIf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import models.RecentCall
import settings.AppSettings

class LastCallUiUpdater(val list: ArrayList<RecentCall>, val activity: CallbackActivity) {
    fun run() {
        // With no recent call there is nothing to show, so the task is closed and removed.
        if (list.isEmpty()) {
            activity.finishAndRemoveTask()
        } else {
            val call: RecentCall = list.first()
            if (call.photoUri.length > 0) {
                activity.binding.contactImage.setImageRequest(ImageRequest.fromUri(call.photoUri))
                activity.binding.contactImage.setBackground(null)
            }
            val type: Int = call.type
            val typeText: String = getCallTypeText(type, activity)
            var location = ""
            // Call log types: 1 = incoming, 5 = rejected
            val durationText: String = if (!isMissedCallType(type) && type != 5 && call.duration != 0) {
                " - " + formatDuration(activity, call.duration)
            } else {
                ""
            }
            activity.binding.callInfoText.setText(typeText + durationText)
            // An empty name falls back to the raw number.
            activity.binding.nameText.setText(if (call.name.length == 0) call.number else call.name)
            // Location is looked up only for incoming, missed or rejected calls from numbers that
            // are not private.
            if ((type == 1 || isMissedCallType(type) || type == 5) && !call.isPrivate) {
                location = getNumberLocation(call.number, AppSettings.getDefaultRegion())
            }
            // The location row stays hidden whenever no location text was produced.
            setVisibleIf(activity.binding.locationText, hasText(location))
            activity.binding.locationText.setText(location)
            // Each button and its surrounding layout share one listener class. They differ only in
            // the last argument, 0 or 1.
            activity.binding.callButton.setOnClickListener(LastCallClickListener(activity, call, 0))
            activity.binding.messageButton.setOnClickListener(LastCallActionListener(activity, call, 0))
            activity.binding.callLayout.setOnClickListener(LastCallClickListener(activity, call, 1))
            activity.binding.messageLayout.setOnClickListener(LastCallActionListener(activity, call, 1))
            val lookupNumber: String = call.lookupNumber
            if (lookupNumber.length > 0) {
                // The contact lookup runs on IO so it doesn't block this Main-thread update.
                CoroutineScope(Dispatchers.IO).launch {
                    ContactDetailsFetcher(activity, lookupNumber).run()
                }
            }
        }
    }
}
