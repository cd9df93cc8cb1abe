/*
 * Derives a color theme for the contact detail screen from a Palette and paints it onto that
 * screen. doInBackground generates the palette off the main thread, ignores its bitmap arguments
 * and returns null on any exception. onPostExecute takes the dominant swatch and darkens it into a
 * surface color and an accent color, lightening the surface when the two are too close. It then
 * applies them to the root, header, cards, status bar and bottom sheet. With no usable swatch it
 * calls the activity's applyCardBackground instead.
 */
package palette

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.AsyncTask
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import app.phonecalls.dialer.contacts.activities.ContactDetailActivity
import androidx.palette.graphics.Palette
import databinding.ActivityContactDetailBinding
import app.dialer.util.darkenColor

class ContactColorTask(colorSource: Palette.Builder, holder: ContactDetailActivity) : AsyncTask<Bitmap, Void?, Palette?>() {
    val colorSource: Palette.Builder
    val holder: ContactDetailActivity
    override fun doInBackground(vararg params: Bitmap): Palette? {
        try {
            return colorSource.generate()
        } catch (e: Exception) {
            return null
        }
    }

    protected override fun onPostExecute(palette: Palette?) {
        // The fallback value doubles as the no-color marker, so a dominant swatch with exactly
        // this value also takes the default path.
        val bgColor: Int = palette?.dominantSwatch?.rgb ?: -0x1000000
        if (bgColor == -0x1000000) {
            // No color found, use default
            holder.applyCardBackground()
            return
        }

        // Prepare Theme Colors
        // 1. Surface Color (Header, Cards & Bottom Sheet)
        var surfaceColor: Int = darkenColor(bgColor, 0.6f)

        // 2. Accent Color (Root Background & Status Bar)
        val accentColor: Int = darkenColor(bgColor, 0.75f)

        // The contrast must exceed 1.5:1, and a ratio of exactly 1.5 also goes into the lightening
        // branch.
        if (!(ColorUtils.calculateContrast(surfaceColor, accentColor) > 1.5)) {
            // Too little contrast: mix the surface color with 20% white
            val r: Int = Color.red(bgColor)
            val g: Int = Color.green(bgColor)
            val b: Int = Color.blue(bgColor)

            // Each channel moves 20% of the way to 255, starting from the original swatch rather
            // than the darkened surface: for example, r = 100 becomes 100 + 155 × 0.2 = 131.
            surfaceColor = Color.rgb(
                (r + (255 - r) * 0.2f).toInt(),
                (g + (255 - g) * 0.2f).toInt(),
                (b + (255 - b) * 0.2f).toInt()
            )
        }

        // Apply Colors
        val binding: ActivityContactDetailBinding = holder.binding

        // Root Background -> Accent
        binding.backgroundLayout.setBackgroundColor(accentColor)

        // Header Background -> Surface
        binding.headerLayout.setBackgroundColor(surfaceColor)

        // Cards -> Surface
        binding.optionsCard.setCardBackgroundColor(surfaceColor)
        binding.infoCard.setCardBackgroundColor(surfaceColor)
        binding.historyCard.setCardBackgroundColor(surfaceColor)
        binding.numberCard.setCardBackgroundColor(surfaceColor)

        // Status Bar -> Accent
        holder.getWindow()
            ?.setStatusBarColor(accentColor)

        // Bottom Sheet -> Surface
        val sheetDrawable: Drawable? = ContextCompat.getDrawable(
            holder, 2131230992
        )
        // The cast fails with an exception if the drawable is null or is not a GradientDrawable.
        val gradientDrawable: GradientDrawable = sheetDrawable as GradientDrawable
        gradientDrawable.setColor(surfaceColor)
        holder.binding.bottomSheetLayout.setBackground(gradientDrawable)
    }

    init {
        this.colorSource = colorSource
        this.holder = holder
    }
}
