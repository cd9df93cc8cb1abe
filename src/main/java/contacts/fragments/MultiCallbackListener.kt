/*
 * A single class that serves four callback interfaces, each of which casts the untyped instance to
 * the type it expects. Activity results dispatch on kind. getItem expects an ItemStore, letter
 * selection expects a ContactActivity, and construct expects a reflective Constructor. Pairing a
 * callback with the wrong kind of instance throws ClassCastException when that callback fires.
 */
package contacts.fragments

import android.app.Activity
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsEvents
import permissions.PermissionRequester
import app.dialer.source.ItemSource.ItemListener
import app.dialer.store.ItemStore
import app.dialer.util.PermissionUtils
import app.dialer.util.setVisibleOrGone
import app.dialer.util.setVisibleOrInvisible
import app.phonecalls.dialer.contacts.activities.ContactActivity
import app.phonecalls.dialer.contacts.activities.MainActivity
import app.phonecalls.dialer.contacts.settings.activities.CallButtonActivity
import app.ui.listeners.callButtonUpdate as callButtonUpdateCoroutine
import app.phonecalls.dialer.contacts.views.sidebar.SideBarView
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.reflect.ReflectionHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

/**
 * Shared callback; for activity results, [kind] selects the receiver:
 * 0 = RecentFragment, 1 = CallButtonActivity, otherwise MainActivity.
 */
class MultiCallbackListener(
    val instance: Any,
    val kind: Int
) : ActivityResultCallback<ActivityResult>, ObjectConstructor<Any>, ItemListener,
    SideBarView.SideBarListener {

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                val fragment = instance as RecentFragment
                // The default-dialer status is checked again after returning, because the result
                // code itself is ignored. The UI stays hidden if the user declined.
                if (PermissionUtils.isDefaultDialer(fragment.mContext)) {
                    AnalyticsEvents.logScreenView("default_dialer")
                    fragment.binding.progressIndicator.hide()
                    fragment.binding.appBar.setVisibleOrInvisible(true)
                    fragment.binding.topPanel.setVisibleOrGone(true)
                    // The bottom panel is shown only when the fragment reports its data
                    // permissions are granted.
                    fragment.binding.bottomPanel.setVisibleOrGone(
                        fragment.hasDataPermissions()
                    )
                    fragment.applyFilter(fragment.filter)
                    fragment.registerObservers()
                }
            }

            1 -> {
                // Only RESULT_OK triggers the update. The coroutine runs on a new IO scope that is
                // not tied to the activity's lifecycle.
                if (result.resultCode == Activity.RESULT_OK) {
                    val activity = instance as CallButtonActivity
                    CoroutineScope(Dispatchers.IO).launch {
                        activity.callButtonUpdateCoroutine()
                    }
                }
            }

            else -> {
                val activity = instance as MainActivity
                // Both every phone permission and overlay permission are required. If either is
                // missing, nothing is logged and the right layout keeps its current visibility.
                if (PermissionRequester.hasPermissions(
                        activity,
                        *activity.phonePermissions
                    ) && Settings.canDrawOverlays(activity)
                ) {
                    AnalyticsEvents.logCloudEvents("overlay_accepted")
                    AnalyticsEvents.logCloudEvents("callback_active")
                    AnalyticsEvents.logEvent(activity, "overlay_accepted")
                    AnalyticsEvents.logEvent(activity, "callback_active")
                    activity.binding.rightLayout.setVisibleOrGone(true)
                }
            }
        }
    }

    override fun getItem(): Any? {
        return (instance as ItemStore).loadItem()
    }

    /**
     * Jumps the contact list to the first contact whose sort name starts with the letter; the
     * match is case-sensitive. A null letter throws. For example, for "B" with sort names Anna,
     * Bob, Bill, index 1 is scrolled to the top with no offset.
     */
    override fun onLetterSelected(letter: String?) {
        val activity = instance as ContactActivity
        val contactIndex = activity.contacts.indexOfFirst {
            it.sortName.startsWith(letter!!)
        }
        // When no contact matches, indexOfFirst returns -1 and the list stays where it is.
        if (contactIndex != -1) {
            val layoutManager = activity.binding.recyclerView.layoutManager as LinearLayoutManager
            layoutManager.scrollToPositionWithOffset(contactIndex, 0)
        }
    }

    /**
     * Used as a Gson object constructor, this calls the constructor with no arguments. Each
     * reflective failure is rethrown as a RuntimeException naming the constructor.
     */
    override fun construct(): Any {
        val constructor = instance as Constructor<*>

        try {
            return constructor.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException(
                "Failed to invoke constructor '" + ReflectionHelper.constructorToString(
                    constructor
                ) + "' with no args", e
            )
        } catch (e: InvocationTargetException) {
            // The cause is unwrapped so the exception thrown inside the constructor itself is
            // reported, rather than the reflection wrapper.
            throw RuntimeException(
                "Failed to invoke constructor '" + ReflectionHelper.constructorToString(
                    constructor
                ) + "' with no args", e.cause
            )
        } catch (e: IllegalAccessException) {
            throw RuntimeException(
                "Unexpected IllegalAccessException occurred (Gson 2.12.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                e
            )
        }
    }
}
