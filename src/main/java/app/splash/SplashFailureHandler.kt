/*
 * Holds three untyped values and serves two roles, and each role reads those values as different
 * types. getViewModel treats them as the ViewModelStore, factory and CreationExtras set by the
 * three-argument constructor; it returns the model stored under a key, or builds and stores a new
 * one. onFailure treats them as two SplashActivity references and a CallFragment, and ends the
 * splash either as ready when offline or with ads started and a false result.
 */
package app.splash

import ads.AdsEligibility
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import app.phonecalls.dialer.contacts.activities.SplashActivity
import com.google.android.gms.tasks.OnFailureListener
import loaders.CallFragment
import kotlin.reflect.KClass

class SplashFailureHandler : OnFailureListener {

    var firstValue: Any? = null
    var secondValue: Any? = null
    var thirdValue: Any? = null

    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: CreationExtras) {
        firstValue = store
        secondValue = factory
        thirdValue = extras
    }

    constructor()

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel> getViewModel(modelClass: KClass<T>, key: String): T {
        val store = firstValue as ViewModelStore
        val viewModel = store[key]
        val factory = secondValue as ViewModelProvider.Factory
        if (modelClass.isInstance(viewModel)) {
            // A stored model of the matching class is returned as is, and a factory that supports
            // requery is told the model was reused.
            if (factory is ViewModelProvider.OnRequeryFactory) {
                factory.onRequery(viewModel!!)
            }
            return viewModel as T
        }
        // The copy leaves the caller's extras unchanged while adding the key for the factory to
        // read.
        val extras = MutableCreationExtras(thirdValue as CreationExtras)
        extras[ViewModelProvider.VIEW_MODEL_KEY] = key
        // Fall back to older factory signatures when the newer ones are not implemented.
        val newViewModel = try {
            factory.create(modelClass, extras)
        } catch (e: AbstractMethodError) {
            try {
                factory.create(modelClass.java, extras)
            } catch (e1: AbstractMethodError) {
                factory.create(modelClass.java)
            }
        }
        // put replaces any model of another class stored under the same key.
        store.put(key, newViewModel)
        return newViewModel
    }

    override fun onFailure(exception: Exception) {
        // An offline device skips ad setup and goes straight to ready. Otherwise the Mobile Ads
        // SDK is started and the fragment receives false.
        if (AdsEligibility.isOffline(firstValue as SplashActivity)) {
            (secondValue as SplashActivity).viewModel.markReady()
        } else {
            (secondValue as SplashActivity).initMobileAds()
            (thirdValue as CallFragment).onResult(false)
        }
    }
}
