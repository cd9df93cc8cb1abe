package listeners

import android.view.View
import contacts.fragments.SettingsFragment

/** The settings row that opens the call-screen wallpaper (kind 1, menuIndex 3). */
class ThemeClickListener(private val fragment: SettingsFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 1) {
            fragment.menuIndex = 3
            fragment.launchSelectedActivity()
        }
    }
}
