/*
 * Previews and applies a call-screen background. onCreate reads the positions and background type
 * from the intent, sets up the blur switch and the call and SMS buttons from preferences, then
 * draws the preview with applyBackground. The apply button opens a progress dialog and hands off
 * on an IO coroutine by type: loadWallpaperBitmap for a gallery Uri, fetchWallpaperBitmap for a
 * URL. Both of those finish by calling applyWallpaperFromFile on the main thread, which the
 * gradient type calls directly. applyWallpaperFromFile closes the dialog, so showProgressDialog
 * has to run first.
 */
package app.phonecalls.dialer.contacts.settings.activities

import android.os.Bundle
import androidx.core.net.toUri
import base.BaseActivity
import com.facebook.drawee.backends.pipeline.Fresco
import config.RemoteConfig
import databinding.ActivitySetWallpaperBinding
import app.ui.binding.ProgressBarBinding as DialogProgressBinding
import app.ui.listeners.setWallpaperFinish
import androidx.appcompat.app.AppCompatDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.dialer.util.createNomediaFile
import app.dialer.util.createRippleDrawable
import app.dialer.util.getCallWallpaperPath
import app.dialer.util.getIconDrawable
import app.dialer.util.getIntentString
import app.dialer.util.getPrefBoolean
import app.dialer.util.getPrefInt
import app.dialer.util.getSimBadgeRes
import app.dialer.util.getSimIconRes
import app.dialer.util.getStringResource
import app.dialer.util.loadImage
import app.dialer.util.parseUri
import app.dialer.util.setVisibleOrGone
import app.dialer.util.setVisibleOrInvisible
import app.dialer.util.showToastResource
import app.dialer.util.startBackgroundAnimation
import java.io.File

class SetWallpaperActivity : BaseActivity() {
    val binding by lazy {
        ActivitySetWallpaperBinding.inflate(layoutInflater)
    }
    /**
     * Holds the dialog that showProgressDialog opened so applyWallpaperFromFile can dismiss it; it
     * is null until the first show.
     */
    private var progressDialog: AppCompatDialog? = null

    var wallpaperPosition = -10
    /**
     * This is the index passed to getIconDrawable for the gradient preview, and onCreate replaces
     * the starting value from the intent.
     */
    var gradientPosition = -10
    /**
     * It picks the preview branch in applyBackground and the save path in the apply handler
     * ("gradient", "gallery" or "wallpaper"), and onCreate overwrites it from the intent.
     */
    var backgroundType = "gradient"

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * The gradient branch gives the gradient view its drawable and starts the animation only when
     * the remote "liveWallpaper" flag is on. The gallery and wallpaper branches load selected_path
     * into the image view using the current blur switch state. Any other type leaves both views
     * untouched. The blur listener calls this again, so a toggle reloads the image.
     */
    internal fun applyBackground() {
        val isLiveWallpaperEnabled = RemoteConfig.getInstance().getBoolean("liveWallpaper")

        when (backgroundType) {
            "gradient" -> {
                setVisibleOrGone(binding.wallpaperImage, true)
                setVisibleOrInvisible(binding.gradientBackground, true)
                binding.gradientBackground.background = gradientPosition.getIconDrawable(this)

                if (isLiveWallpaperEnabled) {
                    startBackgroundAnimation(binding.gradientBackground)
                }
            }
            "gallery", "wallpaper" -> {
                setVisibleOrGone(binding.gradientBackground, true)
                setVisibleOrInvisible(binding.wallpaperImage, true)

                val uri = (
                    getIntentString("selected_path")
                ).parseUri()
                loadImage(binding.wallpaperImage, this, uri, binding.blurSwitch.isChecked)
            }
        }
    }

    fun showProgressDialog() {
        // This early return keeps repeated apply taps from stacking dialogs and losing the
        // reference to the first one.
        if (progressDialog?.isShowing == true) return

        val dialog = AppCompatDialog(this, 0)

        val dialogView =
            DialogProgressBinding.inflate(dialog.layoutInflater)

        dialog.setContentView(dialogView.root)
        dialog.show()

        progressDialog = dialog
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // Intent Extras
        wallpaperPosition = if (intent != null && intent.hasExtra("wallpaper_position")) {
            intent.getIntExtra("wallpaper_position", INITIAL_INDEX)
        } else {
            INITIAL_INDEX
        }

        gradientPosition = if (intent != null && intent.hasExtra("gradient_position")) {
            intent.getIntExtra("gradient_position", INITIAL_INDEX)
        } else {
            INITIAL_INDEX
        }

        backgroundType = getIntentString("background_type")

        // Blur Switch
        setVisibleOrInvisible(binding.blurSwitch, backgroundType != "gradient")

        // Only image backgrounds use blur; the switch starts from the saved "blur" preference.
        if (backgroundType != "gradient") {
            binding.blurSwitch.isChecked = getPrefBoolean("blur", false)
            binding.blurSwitch.setOnCheckedChangeListener { _, _ ->
                applyBackground()
            }
        }

        // Call Buttons
        val callButtonPosition = getPrefInt(INITIAL_INDEX, "call_button_position")
        // INITIAL_INDEX (0) means the slide control; any other value selects the two-button layout
        // with a SIM index one lower.
        if (callButtonPosition == INITIAL_INDEX) {
            setVisibleOrInvisible(binding.slideActionGroup, true)
            setVisibleOrGone(binding.actionButtonsGroup, true)
        } else {
            setVisibleOrGone(binding.slideActionGroup, true)
            setVisibleOrInvisible(binding.actionButtonsGroup, true)

            // For example, call_button_position 2 gives simPosition 1, and that value chooses both
            // the icon and the badge resources.
            val simPosition = callButtonPosition - 1
            val simIconRes = getSimIconRes(simPosition)
            val simBadgeRes = getSimBadgeRes(simPosition)

            val callDrawable = createRippleDrawable(
                this,
                2131231318,
                simIconRes
            )

            val smsDrawable = createRippleDrawable(
                this,
                2131231319,
                simBadgeRes
            )

            // The labels are swapped together with the drawables, so with swap_buttons on, SMS
            // comes first and each label still matches its button.
            if (getPrefBoolean("swap_buttons", false)) {
                binding.firstActionButton.setImageDrawable(smsDrawable)
                binding.secondActionButton.setImageDrawable(callDrawable)

                binding.firstActionLabel.text = getStringResource(2131951717, this)
                binding.secondActionLabel.text = getStringResource(2131951714, this)
            } else {
                binding.firstActionButton.setImageDrawable(callDrawable)
                binding.secondActionButton.setImageDrawable(smsDrawable)

                binding.firstActionLabel.text = getStringResource(2131951714, this)
                binding.secondActionLabel.text = getStringResource(2131951717, this)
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
            // Read at tap time: gallery parses it as a Uri, wallpaper passes it on as a URL
            // string, and the gradient path ignores it.
            val selectedPath = getIntentString("selected_path")
            when (backgroundType) {
                "gallery" -> CoroutineScope(Dispatchers.IO).launch {
                    loadWallpaperBitmap(selectedPath.parseUri())
                }
                "wallpaper" -> CoroutineScope(Dispatchers.IO).launch {
                    fetchWallpaperBitmap(selectedPath)
                }
                else -> applyWallpaperFromFile()
            }
        }
    }

    /**
     * Runs on the main thread after a save attempt, or directly for gradients. It evicts the image
     * cached for the wallpaper path, closes the dialog unless the activity is finishing, and shows
     * a toast.
     */
    fun applyWallpaperFromFile() {
        // Drop cached copies so the new wallpaper file is loaded again
        val imagePipeline = Fresco.getImagePipeline()
        val bitmap = getCallWallpaperPath(this)
        val wallpaperUri = File(bitmap).toUri()

        imagePipeline.evictFromCache(wallpaperUri)

        if (!isFinishing && progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
        }

        showToastResource(2131952083, this)

        // Creating the file is disk work, so it runs on IO; then the choice is saved and RESULT_OK
        // returned (setWallpaperFinish).
        CoroutineScope(Dispatchers.IO).launch {
            createNomediaFile(this@SetWallpaperActivity)
            setWallpaperFinish()
        }
    }
}
