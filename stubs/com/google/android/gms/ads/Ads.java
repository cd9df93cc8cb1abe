// Stand-in for Google Mobile Ads (play-services-ads, not served here): called members only.
// A load gives a blank ad at once (posted to the main thread), a show reports shown then dismissed; nothing is drawn.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** The stand-in's own helper: every ad event is posted to the main thread, as the SDK does. */
public final class Ads {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Ads() {}

    public static void post(Runnable r) { MAIN.post(r); }

    public static ResponseInfo blankResponse() {
        return new ResponseInfo(new AdapterResponseInfo("stand-in"));
    }
}
