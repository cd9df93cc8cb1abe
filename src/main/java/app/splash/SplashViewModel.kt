/*
 * Holds three readiness flags and merges them into allReady, which nextActivityCoroutine collects.
 * allReady turns true only once adLoaded, timeoutPassed and configReady are all true.
 */
package app.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class SplashViewModel : ViewModel() {

    val adLoaded = MutableStateFlow(false)

    val timeoutPassed = MutableStateFlow(false)

    val configReady = MutableStateFlow(false)

    // Combined flow -> true only when all are true
    val allReady: StateFlow<Boolean> = combine(adLoaded, timeoutPassed, configReady) { ad, timeout, config ->
        ad && timeout && config
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = false
    )

    /**
     * Sets only adLoaded; timeoutPassed and configReady must still be set before allReady turns
     * true.
     */
    fun markReady() {
        adLoaded.value = true
    }
}
