/*
 * Drives a main-thread Handler loop. start finds the first camera that has a flash, reads the on
 * and off times, and posts blink. blink toggles the torch and reschedules itself with the time for
 * the new state. stop clears the flag, removes the pending blink and turns the torch off.
 */
package app.calls.answer

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Handler
import android.os.Looper
import app.dialer.util.getPrefs

/**
 * Blinks the camera torch, on and off for the times of the flash settings, while a call rings or
 * while the flash settings screen tries it out, until [stop].
 */
object CallAnswerHelper {
    @JvmField
    var active = false

    private val handler = Handler(Looper.getMainLooper())
    private var cameraManager: CameraManager? = null
    private var cameraId: String? = null
    private var torchOn = false

    private val blink = object : Runnable {
        override fun run() {
            val manager = cameraManager ?: return
            val id = cameraId ?: return
            torchOn = !torchOn
            try {
                manager.setTorchMode(id, torchOn)
            } catch (e: Exception) {
                // A torch error ends the loop and clears active.
                stop()
                return
            }
            // After turning on, it waits onTime; after turning off, offTime. For example, 300 and
            // 700 give a one-second cycle that is lit for 30 percent of it.
            handler.postDelayed(this, if (torchOn) onTime else offTime)
        }
    }

    private var onTime = 500L
    private var offTime = 500L

    @JvmStatic
    fun start(context: Context) {
        // A second start while blinking is ignored, so new flash times apply only after stop.
        if (active) return
        val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager? ?: return
        val id = try {
            manager.cameraIdList.firstOrNull {
                manager.getCameraCharacteristics(it).get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
            }
        } catch (e: Exception) {
            null
        } ?: return
        val prefs = context.getPrefs()
        // The times are in milliseconds, as postDelayed takes them; missing settings give 500
        // each.
        onTime = prefs.getLong("flash_on_time", 500)
        offTime = prefs.getLong("flash_off_time", 500)
        cameraManager = manager
        cameraId = id
        torchOn = false
        active = true
        // The first run turns the torch on at once, since torchOn starts false.
        handler.post(blink)
    }

    @JvmStatic
    fun stop() {
        if (!active) return
        active = false
        handler.removeCallbacks(blink)
        try {
            cameraId?.let { cameraManager?.setTorchMode(it, false) }
        } catch (ignored: Exception) {
        }
        torchOn = false
    }
}
