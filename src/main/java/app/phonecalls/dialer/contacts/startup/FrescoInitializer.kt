/*
 * Configures Fresco's image pipeline at app startup, through androidx.startup, to downsample,
 * resize and rotate network images, read WebP and cache to disk, then initializes Fresco with that
 * config.
 */
package app.phonecalls.dialer.contacts.startup

import android.content.Context
import androidx.startup.Initializer
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig

class FrescoInitializer : Initializer<Unit> {
	override fun create(context: Context) {
		val config = ImagePipelineConfig.newBuilder(context).apply {
			setResizeAndRotateEnabledForNetwork(true)
			setDownsampleEnabled(true)
			experiment().setWebpSupportEnabled(true)
			setDiskCacheEnabled(true)
		}.build()

		Fresco.initialize(
			context,
			config
		)
	}

	/**
	 * An empty list means this initializer waits on no other initializer.
	 */
	override fun dependencies() = emptyList<Class<out Initializer<*>>>()

}
