package o4;

/**
 * Stand-in for the obfuscated library name o4.k (an uploader of Google's datatransport runtime)
 * that the merged library branch of app.ui.listeners.WallpaperPermissionCallback.execute() casts
 * to: only the member it calls, i.l(). Nothing in the app builds one.
 */
public class k {
    public Step i;

    public interface Step {
        void l();
    }
}
