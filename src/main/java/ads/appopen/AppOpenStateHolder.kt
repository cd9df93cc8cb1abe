package ads.appopen

import com.google.android.gms.ads.appopen.AppOpenAd

/** The one app-open ad shared by the splash and the resume path (also imported from appopen/adstate). */
class AppOpenAdState {
    @JvmField var appOpenAd: AppOpenAd? = null
    var ad by this::appOpenAd
    @JvmField var isLoadingAd = false
    var loading by this::isLoadingAd
    @JvmField var loadTime = 0L
}

object AppOpenStateHolder {
    @JvmField val state = AppOpenAdState()
}
