/*
 * Implements several unrelated callback interfaces in one class. Each method casts target to the
 * type its role needs: Callbacks, WallpaperActivity, Qualified, EventHub, ContactFragment or
 * InstanceFactory. A method called on an instance built for another role fails its cast with
 * ClassCastException. The methods share no state other than target.
 */
package contacts.fragments

import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.AppSettings
import app.core.ApplicationHolder
import app.core.Callbacks
import app.core.InstanceFactory
import app.core.ServiceComponent
import app.core.ServiceDependency
import app.core.ServiceFactory
import app.core.ServiceRegistry
import app.core.ValueProvider
import app.di.ComponentContainer
import app.di.Qualified
import app.events.EventHub
import app.events.EventListener
import app.events.EventRegistrar
import app.events.EventSubscriber
import app.phonecalls.dialer.contacts.settings.activities.WallpaperActivity
import app.phonecalls.dialer.contacts.views.sidebar.SideBarView
import app.dialer.util.containsIgnoreCase
import java.lang.reflect.Type
import java.util.concurrent.Executor

/**
 * Shared implementation of several callbacks; the type of [target] depends on the callback in use.
 */
class ServiceBridge(val target: Any) : SideBarView.SideBarListener, ActivityResultCallback<Any?>, EventRegistrar,
    ValueProvider, ServiceRegistry.Action, ServiceFactory {

    // The type is not used; only the factory is kept.
    constructor(factory: InstanceFactory, type: Type) : this(factory)

    override fun execute(): Any? = (target as Callbacks).perform()

    override fun onActivityResult(result: Any?) {
        // A null result means no image was picked, and the activity is left unchanged.
        val uri = result as Uri?
        if (uri != null) {
            val activity = target as WallpaperActivity
            activity.backgroundType = "gallery"
            activity.openSetWallpaper(uri.toString())
        } else {
            WallpaperActivity.DEFAULT_POSITION
        }
    }

    /**
     * Builds a ServiceComponent from the container: the context, the application, every
     * ServiceDependency, a provider of AppSettings rather than an instance, and an Executor.
     */
    override fun createComponent(container: ComponentContainer): Any {
        val context = container.resolve(Context::class.java)

        val app = container.resolve(ApplicationHolder::class.java).getApplication()

        val serviceDependencies = container.getAll(
            Qualified.of(ServiceDependency::class.java)
        )

        val callbacks = container.getProvider(AppSettings::class.java)

        // target serves as the qualifier here. It must be a Qualified, and the value bound to it
        // must be an Executor, or the cast throws.
        val workerExecutor = container.resolveQualified(
            target as Qualified
        ) as Executor

        val obj: Any = ServiceComponent(
            context,
            app,
            serviceDependencies,
            callbacks,
            workerExecutor
        )
        return obj
    }

    override fun subscribeEvent(listener: EventListener) {
        val eventHub = target as EventHub
        // Locking on the hub keeps the type check and the subscription together when several
        // threads subscribe.
        synchronized(eventHub) {
            // While the handler is an EventSubscriber, the listener is also recorded in
            // pendingEvents. In every case it is passed on to the current handler.
            if (eventHub.deferredHandler is EventSubscriber) {
                eventHub.pendingEvents.add(listener)
            }

            eventHub.deferredHandler.subscribeEvent(listener)
        }
    }

    /**
     * Scrolls to the first contact whose name initial (its section letter) contains s, ignoring
     * case. For initials ["A", "B"] and s "b", row 1 goes to the top. With no match nothing scrolls.
     */
    override fun onLetterSelected(s: String?) {
        val fragment = target as ContactFragment
        val contactList = fragment.contacts
        var index = 0
        var found = false

        for (obj in contactList) {
            if (obj.nameInitial.containsIgnoreCase(
                    s!!
                )
            ) {
                found = true
                break
            }

            index++
        }
        // Without a match, index ends at the list size, so it is reset to -1 to skip the scroll.
        if (!found) {
            index = -1
        }

        if (index != -1) {
            val layoutManager =
                fragment.binding.recyclerView.layoutManager as LinearLayoutManager
            // Offset 0 places the matching row at the top edge, not just somewhere in view.
            layoutManager.scrollToPositionWithOffset(index, 0)
        }
    }

    override fun provide(): Any? = (target as InstanceFactory).create()
}
