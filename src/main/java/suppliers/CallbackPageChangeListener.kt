/*
 * Keeps the activity's tab strip in step with its ViewPager2 by selecting the matching tab
 * whenever a page is selected.
 */
package suppliers

import androidx.viewpager2.widget.ViewPager2
import app.phonecalls.dialer.contacts.callback.activities.CallbackActivity

class CallbackPageChangeListener(val activity: CallbackActivity) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(page: Int) {
        val position = page
        // A page index outside the tab range gives a null tab, which is passed to selectTab as it
        // is.
        val tab = if (position >= 0 && position < activity.binding
                .tabLayout.getTabCount()
        ) activity.binding
            .tabLayout.getTabAt(position) else null
        activity.binding.tabLayout.selectTab(tab, true)
    }
}
