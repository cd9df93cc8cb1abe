package app.ui.listeners

import android.widget.CompoundButton
import app.dialer.util.getPrefs
import app.dialer.util.setPrefBoolean
import app.phonecalls.dialer.contacts.settings.activities.FlashOnCallActivity
import com.google.android.material.slider.Slider

/** "Unknown callers" option of the flash screen: saved under flash_unknown. */
class FlashUnknownCheckedListener(val activity: FlashOnCallActivity, val flags: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) = activity.setPrefBoolean("flash_unknown", isChecked)
}

/** "Favorites" option of the flash screen: saved under flash_favorites. */
class FlashFavoritesCheckedListener(val activity: FlashOnCallActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) = activity.setPrefBoolean("flash_favorites", isChecked)
}

/** "All calls" option of the flash screen: saved under flash_all. */
class FlashAllCheckedListener(val activity: FlashOnCallActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) = activity.setPrefBoolean("flash_all", isChecked)
}

/** The torch-on time slider, in tenths of a second, saved in milliseconds under flash_on_time. */
class FlashOnSliderChangeListener(val activity: FlashOnCallActivity) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        activity.flashOnTime = Math.round(value * 100.0)
        activity.getPrefs().edit().putLong("flash_on_time", activity.flashOnTime).apply()
    }
}

/** The torch-off time slider, in tenths of a second, saved in milliseconds under flash_off_time. */
class FlashOffSliderChangeListener(val activity: FlashOnCallActivity) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        activity.flashOffTime = Math.round(value * 100.0)
        activity.getPrefs().edit().putLong("flash_off_time", activity.flashOffTime).apply()
    }
}
