package app.phonecalls.dialer.contacts.settings.activities

import android.os.Bundle
import androidx.core.net.toUri
import base.BaseActivity
import com.facebook.drawee.backends.pipeline.Fresco
import config.RemoteConfig
import databinding.ActivitySetWallpaperBinding
import databinding.DialogProgressBinding
import j.p_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import utils.AppUtils
import utils.Extensions
import java.io.File

class SetWallpaperActivity : BaseActivity() {
    private val binding by lazy {
        ActivitySetWallpaperBinding.inflate(layoutInflater)
    }
    private var progressDialog: p_2? = null

    /**
     * These defaults are replaced in onCreate before applyBackground first reads them.
     */
    private var wallpaperPosition = -10
    private var gradientPosition = -10
    private var backgroundType = "gradient"

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Shows either the gradient or the image view, depending on backgroundType. Any other type
     * leaves both views as they are. Runs again whenever the blur switch changes.
     */
    internal fun applyBackground() {
        val isLiveWallpaperEnabled = RemoteConfig.getInstance().getBoolean("liveWallpaper")

        when (backgroundType) {
            "gradient" -> {
                Extensions.setVisibleOrGone(binding.wallpaperImage, true)
                Extensions.setVisibleOrInvisible(binding.gradientBackground, true)
                binding.gradientBackground.background = Extensions.getIconDrawable(gradientPosition, this)

                // The animation runs only on the gradient, and only when the remote liveWallpaper
                // flag is on.
                if (isLiveWallpaperEnabled) {
                    AppUtils.startBackgroundAnimation(binding.gradientBackground)
                }
            }
            "gallery", "wallpaper" -> {
                Extensions.setVisibleOrGone(binding.gradientBackground, true)
                Extensions.setVisibleOrInvisible(binding.wallpaperImage, true)

                val uri = Extensions.parseUri(
                    Extensions.getIntentString(this, "selected_path")
                )
                // Blur follows the switch's current state, so each toggle reloads the image.
                Extensions.loadImage(binding.wallpaperImage, this, uri, binding.blurSwitch.isChecked)
            }
        }
    }

    private fun showProgressDialog() {
        // Repeated taps on apply reuse the open dialog instead of stacking another.
        if (progressDialog?.isShowing == true) return

        val dialog = p_2(this, 0)

        val dialogView =
            DialogProgressBinding.inflate(dialog.layoutInflater)

        dialog.setContentView(dialogView.root)
        dialog.show()

        // Kept so applyWallpaperFromFile can dismiss it.
        progressDialog = dialog
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // Intent Extras
        wallpaperPosition = if (intent != null && intent.hasExtra("wallpaper_position")) {
            // Without the extra this is INITIAL_INDEX, as for gradient_position below.
            intent.getIntExtra("wallpaper_position", INITIAL_INDEX)
        } else {
            INITIAL_INDEX
        }

        gradientPosition = if (intent != null && intent.hasExtra("gradient_position")) {
            intent.getIntExtra("gradient_position", INITIAL_INDEX)
        } else {
            INITIAL_INDEX
        }

        backgroundType = Extensions.getIntentString(this, "background_type")

        // Blur Switch
        Extensions.setVisibleOrInvisible(binding.blurSwitch, backgroundType != "gradient")

        // Blur applies only to gallery and downloaded images. The stored "blur" preference sets
        // the switch's first state.
        if (backgroundType != "gradient") {
            binding.blurSwitch.isChecked = Extensions.getPrefBoolean(this, "blur", false)
            binding.blurSwitch.setOnCheckedChangeListener { _, _ ->
                applyBackground()
            }
        }

        // Call Buttons
        val callButtonPosition = Extensions.getPrefInt(this, INITIAL_INDEX, "call_button_position")
        // Position 0 selects the slide control. Any other value selects the two buttons and a SIM
        // index one lower, so a stored 2 uses SIM index 1.
        if (callButtonPosition == INITIAL_INDEX) {
            Extensions.setVisibleOrInvisible(binding.slideActionGroup, true)
            Extensions.setVisibleOrGone(binding.actionButtonsGroup, true)
        } else {
            Extensions.setVisibleOrGone(binding.slideActionGroup, true)
            Extensions.setVisibleOrInvisible(binding.actionButtonsGroup, true)

            val simPosition = callButtonPosition - 1
            val simIconRes = AppUtils.getSimIconRes(simPosition)
            val simBadgeRes = AppUtils.getSimBadgeRes(simPosition)

            val callDrawable = Extensions.createRippleDrawable(
                this,
                2131231318,
                simIconRes
            )

            val smsDrawable = Extensions.createRippleDrawable(
                this,
                2131231319,
                simBadgeRes
            )

            // Drawables and labels swap together so each label stays with its icon.
            if (Extensions.getPrefBoolean(this, "swap_buttons", false)) {
                binding.firstActionButton.setImageDrawable(smsDrawable)
                binding.secondActionButton.setImageDrawable(callDrawable)

                binding.firstActionLabel.text = Extensions.getStringResource(2131951717, this)
                binding.secondActionLabel.text = Extensions.getStringResource(2131951714, this)
            } else {
                binding.firstActionButton.setImageDrawable(callDrawable)
                binding.secondActionButton.setImageDrawable(smsDrawable)

                binding.firstActionLabel.text = Extensions.getStringResource(2131951714, this)
                binding.secondActionLabel.text = Extensions.getStringResource(2131951717, this)
            }
        }

        // Apply Background
        applyBackground()

        // Actions
        binding.firstActionButton.setOnClickListener { }

        binding.secondActionButton.setOnClickListener { }

        binding.backButton.setOnClickListener {
            finish()
        }

        binding.applyButton.setOnClickListener {
            showProgressDialog()
            val selectedPath = Extensions.getIntentString(this, "selected_path")
            // Gallery and downloaded images are decoded and saved on IO, then return to
            // applyWallpaperFromFile on the main thread. A gradient goes straight there.
            when (backgroundType) {
                "gallery" -> CoroutineScope(Dispatchers.IO).launch {
                    loadWallpaperBitmap(Extensions.parseUri(selectedPath))
                }
                "wallpaper" -> CoroutineScope(Dispatchers.IO).launch {
                    fetchWallpaperBitmap(selectedPath)
                }
                else -> applyWallpaperFromFile()
            }
        }
    }

    /**
     * Runs on the main thread, whether called directly or from the two loaders.
     */
    internal fun applyWallpaperFromFile() {
        // Drop cached copies so the new wallpaper file is loaded again
        val imagePipeline = Fresco.getImagePipeline()
        val bitmap = AppUtils.getCallWallpaperPath(this)
        val wallpaperUri = File(bitmap).toUri()

        imagePipeline.evictFromCache(wallpaperUri)

        // Skipped while finishing; otherwise closes the dialog opened by apply.
        if (!isFinishing && progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
        }

        Extensions.showToastResource(2131952083, this)

        // Creating the file is disk work, so it runs on IO.
        CoroutineScope(Dispatchers.IO).launch {
            Extensions.createNomediaFile(this@SetWallpaperActivity)
        }
    }
}
