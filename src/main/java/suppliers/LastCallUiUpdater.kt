/*
 * Fills the callback screen from the first entry of a recent-call list, or closes the task when
 * the list is empty. It sets the avatar, a title made of the call type plus the duration, the name
 * or number, an optional location label and four click listeners bound to the call. When the call
 * has a lookup number, it starts a background contact lookup through ContactDetailsFetcher. It is
 * meant to run on the main thread, which LastCallDataLoader arranges.
 */
package suppliers

import app.phonecalls.dialer.contacts.callback.activities.CallbackActivity
import com.facebook.imagepipeline.request.ImageRequest
import app.dialer.util.formatDuration
import app.dialer.util.geocodeNumber
import app.dialer.util.getCallTypeLabel
import app.dialer.util.setVisibleOrGone
import app.dialer.util.isMissedCallType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import models.RecentCall
import java.util.Locale

class LastCallUiUpdater(val list: ArrayList<RecentCall>, val activity: CallbackActivity) {
    fun run() {
        if (list.isEmpty()) {
            activity.finishAndRemoveTask()
        } else {
            // Only the first entry is shown; the rest of the list is not used here.
            val call: RecentCall = list.first()
            if (call.photoUri.length > 0) {
                activity.binding.avatarImage.setImageRequest(ImageRequest.fromUri(call.photoUri))
                // The background is cleared only when a photo is set, so calls without a photo
                // keep the existing avatar background.
                activity.binding.avatarImage.setBackground(null)
            }
            val type: Int = call.type
            val typeText: String = activity.getCallTypeLabel(type)
            var location = ""
            // Call log types: 1 = incoming, 5 = rejected
            val durationText: String = if (!isMissedCallType(type) && type != 5 && call.duration != 0) {
                " - " + activity.formatDuration(call.duration.toLong())
            } else {
                ""
            }
            activity.binding.titleText.setText(typeText + durationText)
            activity.binding.subtitleText.setText(if (call.name.length == 0) call.number else call.name)
            // A location is looked up only for incoming, missed or rejected calls from numbers
            // that are not private; in every other case it stays empty.
            if ((type == 1 || isMissedCallType(type) || type == 5) && !call.isPrivate) {
                location = call.number.geocodeNumber(Locale.getDefault().toLanguageTag())
            }
            // The visibility flag passed here is location.isEmpty(), and the text is set either
            // way.
            setVisibleOrGone(activity.binding.labelText, location.isEmpty())
            activity.binding.labelText.setText(location)
            // Four actions: CallbackItemClickListener calls (0) or messages (1); CallbackItemMenuListener
            // opens the number in the dialer (0) or saves it, or lists the contact's apps (1).
            activity.binding.imageViewD.setOnClickListener(CallbackItemClickListener(activity, call, 0))
            activity.binding.imageViewE.setOnClickListener(CallbackItemMenuListener(activity, call, 0))
            activity.binding.viewN.setOnClickListener(CallbackItemClickListener(activity, call, 1))
            activity.binding.viewO.setOnClickListener(CallbackItemMenuListener(activity, call, 1))
            val lookupNumber: String = call.lookupNumber
            if (lookupNumber.length > 0) {
                // The lookup runs in a new IO scope that is not tied to the activity's lifecycle,
                // so ContactDetailsFetcher assigns activity.items from that background thread.
                CoroutineScope(Dispatchers.IO).launch {
                    ContactDetailsFetcher(activity, lookupNumber).run()
                }
            }
        }
    }
}
