package compat;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Size;

import java.io.IOException;

/** Stand-in for the platform compat shim ShortcutClickListener imports: loadThumbnail hands on to ContentResolver.loadThumbnail (API 29+). */
public final class ThumbnailLoader {
    private ThumbnailLoader() {
    }

    public static Bitmap loadThumbnail(ContentResolver resolver, Uri uri, Size size) throws IOException {
        return resolver.loadThumbnail(uri, size, null);
    }
}
