/*
 * Acts as either a drawable loader or an on-disk file lock, depending on the constructor, which
 * decides what source and delegate hold. The Resources constructor serves loadDrawable, using
 * source as Resources and delegate as the fallback loader. The filename constructor serves
 * lockFile, using source as the lock path and delegate as the open FileChannel. Calling the method
 * that does not match the constructor fails on a cast.
 */
package app.file.lock

import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import drawables.RotatedDrawable
import images.ImageSource
import images.RotatableImage
import providers.Provider
import tracing.Tracer
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.util.Collections
import java.util.HashMap

class DrawableLoader {
    /**
     * Holds Resources, a lock path, or a Provider, depending on which constructor ran.
     */
    val source: Any?
    var delegate: Any? = null

    constructor(fs: Resources?, delegate: DrawableLoader?) {
        source = fs
        this.delegate = delegate
    }

    constructor(filename: String) {
        // A filename "cache/db" gives the lock path "cache/db.lck".
        source = "$filename.lck"
    }

    constructor(provider: Provider) {
        delegate = Collections.synchronizedMap(HashMap<Any?, Any?>())
        source = provider
    }

    fun loadDrawable(image: ImageSource?): Drawable? {
        var drawable: Drawable? = null

        try {
            // The marks are paired in try/finally, so the closing mark runs even when loading
            // throws.
            Tracer.mark()

            if (image !is RotatableImage) {
                // Images that are not RotatableImage go to the delegate loader; with no delegate,
                // the result is null.
                drawable = (delegate as DrawableLoader?)?.loadDrawable(image)
            } else {
                val bitmapDrawable = BitmapDrawable(
                    source as Resources?, image.bitmap
                )

                // Returns the plain bitmap only when there is no rotation (0 or -1) and the EXIF
                // orientation is normal (1) or undefined (0). A rotation of 90 or EXIF 6 gets the
                // rotated wrapper.
                drawable = if ((image.rotation == 0 || image.rotation == -1)
                    && (image.exifOrientation == 1 || image.exifOrientation == 0)
                ) {
                    bitmapDrawable
                } else {
                    RotatedDrawable(
                        bitmapDrawable,
                        image.rotation,
                        image.exifOrientation
                    )
                }
            }
        } finally {
            Tracer.mark()
        }

        return drawable
    }

    /**
     * Locks the file on disk by opening a FileChannel for it and
     * calling lock on that channel.
     */
    @Throws(IOException::class)
    fun lockFile() {
        val path = source as String
        // A stored channel means this instance already holds the lock, so a repeat call does
        // nothing.
        var channel = delegate as FileChannel?

        if (channel == null) {
            try {
                // Create the FileChannel to handle the lock request.
                File(path).let { lockFile ->
                    lockFile.parentFile?.mkdirs()
                    channel = FileOutputStream(lockFile).channel
                    // The channel is stored before lock() so that the catch block can close it if
                    // locking fails.
                    delegate = channel

                    // Lock the file on disk
                    channel?.lock()
                }
            } catch (w: Throwable) {
                // On failure, close the channel (if it exists) and forget it
                (delegate as FileChannel?)?.close()
                // Clearing the channel lets a later call try again from scratch.
                delegate = null
                throw IllegalStateException("Unable to lock file: '$path'.", w)
            }
        }
    }
}
