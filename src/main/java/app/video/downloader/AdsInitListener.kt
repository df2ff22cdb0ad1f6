package app.video.downloader

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/**
 * The listener App.initMobileAds hands to the ads initialization: the empty
 * `MobileAds.initialize(context) {}` lambda, so nothing waits on the result.
 */
object AdsInitListener : OnInitializationCompleteListener {
    /**
     * The adapter statuses are not read, and finishing initialization triggers nothing.
     */
    override fun onInitializationComplete(initializationStatus: InitializationStatus) {
    }
}
