/*
 * Holds the default bitmap configuration, ARGB_8888, four bytes per pixel.
 */
package imaging;

import android.graphics.Bitmap;

public abstract class BitmapDefaults {
	public static final Bitmap.Config DEFAULT_CONFIG = Bitmap.Config.ARGB_8888;
}
