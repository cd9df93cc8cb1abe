/*
 * Previews the call-screen background and the call-button layout for one button position, and lets
 * the user confirm that position. onCreate reads the background-type preference and shows either a
 * gradient drawable, animated when the liveWallpaper flag is on, or an image loaded from the call
 * wallpaper file. It then reads call_button_position from the intent. Position 0 shows the default
 * button group, and any other value shows two SIM buttons built for index position minus one,
 * optionally swapped.
 */
package app.phonecalls.dialer.contacts.settings.activities

import android.graphics.drawable.RippleDrawable
import android.net.Uri
import android.os.Bundle
import base.BaseActivity
import config.RemoteConfig as FeatureFlags
import databinding.SetCallButtonBinding
import app.dialer.util.createRippleDrawable
import app.dialer.util.getCallWallpaperPath
import app.dialer.util.getIconDrawable
import app.dialer.util.getPrefBoolean
import app.dialer.util.getPrefInt
import app.dialer.util.getPrefString
import app.dialer.util.getSimBadgeRes
import app.dialer.util.getSimIconRes
import app.dialer.util.getStringResource
import app.dialer.util.loadImage
import app.dialer.util.setVisibleOrGone
import app.dialer.util.setVisibleOrInvisible
import app.dialer.util.startBackgroundAnimation
import app.ui.listeners.SetCallButtonResultAction
import java.io.File

class SetCallButtonActivity : BaseActivity() {

    @JvmField var callButtonPosition: Int = 0
    val binding by lazy { SetCallButtonBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Set background details
        val animationsAllowed = FeatureFlags.getInstance().isEnabled("liveWallpaper")
        // The level is 0 when the flag is on and 6 otherwise. It is passed as the first argument
        // of the gradient_position lookup.
        val animLevel = if (animationsAllowed) 0 else 6

        // Defaults to "gradient" when the preference is unset. Any other stored value matches no
        // branch and leaves both views as laid out.
        when (getPrefString("background_type", "gradient")) {
            "gradient" -> {
                val gradientPos = getPrefInt(animLevel, "gradient_position")
                binding.wallpaperImage.setVisibleOrGone(true)
                binding.gradientView.setVisibleOrInvisible(true)
                binding.gradientView.background = gradientPos.getIconDrawable(this)
                // The animation is started only when the feature flag allows it.
                if (animationsAllowed) binding.gradientView.startBackgroundAnimation()
            }

            "gallery", "wallpaper" -> {
                binding.gradientView.setVisibleOrGone(true)
                binding.wallpaperImage.setVisibleOrInvisible(true)
                // Any exception while resolving the path or loading the image is swallowed, so the
                // image view stays without content.
                try {
                    val path = getCallWallpaperPath(this)
                    val uri = Uri.fromFile(File(path))
                    binding.wallpaperImage.loadImage(
                        this,
                        uri,
                        getPrefBoolean("blur", false)
                    )
                } catch (e: Exception) {
                    // leave background blank or default
                }
            }
        }

        // Read call button position from intent
        callButtonPosition = intent?.getIntExtra("call_button_position", 0) ?: 0

        // A missing extra or null intent yields 0, which selects the default single-button group.
        if (callButtonPosition == 0) {
            binding.defaultButtonGroup.setVisibleOrInvisible(true)
            binding.simButtonsGroup.setVisibleOrGone(true)
        } else {
            binding.defaultButtonGroup.setVisibleOrGone(true)
            binding.simButtonsGroup.setVisibleOrInvisible(true)

            // Positions are one-based for SIM buttons, so position 2 builds drawables for SIM
            // index 1.
            val simIndex = callButtonPosition - 1
            val leftDrawable: RippleDrawable = createRippleDrawable(
                this,
                2131231318,
                getSimIconRes(simIndex)
            )
            val rightDrawable: RippleDrawable = createRippleDrawable(
                this,
                2131231319,
                getSimBadgeRes(simIndex)
            )

            // Drawables and labels are swapped together, so each label stays under its own
            // drawable.
            if (getPrefBoolean("swap_buttons", false)) {
                binding.leftButton.setImageDrawable(rightDrawable)
                binding.rightButton.setImageDrawable(leftDrawable)
                binding.leftLabel.text = getStringResource(2131951717, this)
                binding.rightLabel.text = getStringResource(2131951714, this)
            } else {
                binding.leftButton.setImageDrawable(leftDrawable)
                binding.rightButton.setImageDrawable(rightDrawable)
                binding.leftLabel.text = getStringResource(2131951714, this)
                binding.rightLabel.text = getStringResource(2131951717, this)
            }
        }

        // Taps on the preview buttons are consumed but do nothing.
        binding.leftButton.setOnClickListener { /* no-op */ }
        binding.rightButton.setOnClickListener { /* no-op */ }

        // The action text closes the screen without saving.
        binding.actionText.setOnClickListener { finish() }

        // Apply saves the position received in the intent and returns RESULT_OK
        // (SetCallButtonResultAction kind 0: pref, toast, event).
        binding.button.setOnClickListener { SetCallButtonResultAction(this, 0).a() }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
