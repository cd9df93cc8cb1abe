/*
 * Shows a split-pane layout that closes on a tap: tapping the container frame goes through the
 * back-press dispatcher, while tapping the content layout finishes directly.
 */
package app.phonecalls.dialer.contacts.activities

import hosts.HostActivity
import android.os.Bundle
import app.ui.binding.SplitPaneBinding

class GuideActivity : HostActivity() {

	private val binding by lazy { SplitPaneBinding.inflate(layoutInflater) }

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(binding.rootLayout)
		binding.containerFrame.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
		binding.contentLayout.setOnClickListener {
			finish()
		}
	}
}
