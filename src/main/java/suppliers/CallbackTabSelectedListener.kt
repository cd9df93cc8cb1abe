/*
 * Drives the ViewPager2 from the TabLayout: selecting a tab moves the pager to the page at that
 * tab's position, while unselect and reselect do nothing. CallbackPageChangeListener handles the
 * reverse direction.
 */
package suppliers

import app.phonecalls.dialer.contacts.callback.activities.CallbackActivity
import com.google.android.material.tabs.TabLayout

class CallbackTabSelectedListener(val activity: CallbackActivity) :
    TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        val position = tab?.position
        activity.binding.viewPager.setCurrentItem(position!!)

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
