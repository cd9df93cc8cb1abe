/*
 * Holds the language screen's shared state (language list, selected index and language, adapter,
 * progress indicator and list view), which the loading code fills in, plus a pulse animation for
 * any view.
 */
package app.language

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import com.google.android.material.progressindicator.CircularProgressIndicator
import suppliers.FeatureStrings

open class LanguageBaseActivity : BaseActivity() {

    var languages: List<AppLanguage> = ArrayList()

    /**
     * -1 until a selection is resolved.
     */
    var selectedIndex: Int = -1

    /**
     * Reading this or selectedLanguage before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var languageAdapter: LanguageAdapter

    lateinit var selectedLanguage: AppLanguage

    var progressIndicator: CircularProgressIndicator? = null

    var recyclerView: RecyclerView? = null

    @JvmField
    var onInitComplete: () -> Unit = FeatureStrings(6)

    var hasAnimated: Boolean = false

    // Endless pulse animation on the given view
    fun viewAnimate(view: View) {
        // Each cycle scales both axes from 1.0 to 1.15 and back over 1000 ms.
        val objectAnimatorOfPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.15f, 1.0f), PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.15f, 1.0f))
        objectAnimatorOfPropertyValuesHolder.setDuration(1000L)
        objectAnimatorOfPropertyValuesHolder.setInterpolator(AccelerateDecelerateInterpolator())
        // -1 is ValueAnimator.INFINITE and mode 1 is RESTART, so the pulse repeats from 1.0 until
        // cancelled.
        objectAnimatorOfPropertyValuesHolder.setRepeatCount(-1)
        objectAnimatorOfPropertyValuesHolder.setRepeatMode(1)
        objectAnimatorOfPropertyValuesHolder.start()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
