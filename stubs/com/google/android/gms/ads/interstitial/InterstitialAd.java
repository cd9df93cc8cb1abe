// Stand-in for Google Mobile Ads (play-services-ads, not served here): called members only.
// A load gives a blank ad at once (posted to the main thread), a show reports shown then dismissed; nothing is drawn.
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.Ads;
import com.google.android.gms.ads.FullScreenAd;

public class InterstitialAd extends FullScreenAd {
    InterstitialAd(String adUnitId) { super(adUnitId); }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        Ads.post(() -> callback.onAdLoaded(new InterstitialAd(adUnitId)));
    }
}
