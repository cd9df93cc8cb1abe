package ads.display

/** The events an ad slot reports to its screen. */
object AdState {
    const val LOADING = "loading"
    const val LOADED = "loaded"
    const val FAILED = "failed"
    const val SWITCH_TO_NEXT = "switch_to_next"
}

/** A native slot's events; an impression reports the format, as the banner's "banner" does. */
fun interface AdCallback {
    fun onEvent(state: String)

    fun onAdImpression() = onEvent("native")
}

fun interface ImpressionListener {
    operator fun invoke()
}

/** A small native slot's events; its impression means the ad is loaded and shown. */
class SmallNativeAdCallback(
    val onAdLoading: () -> Unit,
    val onAdLoaded: () -> Unit,
    val onAdFailedToLoad: (String) -> Unit,
    val onAdSecondSource: () -> Unit
) : ImpressionListener {
    override fun invoke() = onAdLoaded()
}

class InlineBannerCallback(
    val onLoadAd: () -> Unit,
    val onAdLoaded: () -> Unit,
    val onAdFailed: (String) -> Unit
)
