// Stand-in for Google Mobile Ads (play-services-ads, not served here): called members only.
// A load gives a blank ad at once (posted to the main thread), a show reports shown then dismissed; nothing is drawn.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {}

    public void onAdClosed() {}

    public void onAdFailedToLoad(LoadAdError error) {}

    public void onAdImpression() {}

    public void onAdLoaded() {}

    public void onAdOpened() {}
}
