/*
 * Handles a tap on the regular download button: the first tap sets the fragment's pending flag,
 * passes the activity to the ad loader or shows the started snackbar, reports an analytics event
 * and has the quality adapter start a non-fast download.
 */
package app.ui.tabs

import android.view.View
import app.ui.tabs.TabsFragment.QualityAdapter
import app.webview.NativeAdHolder
import com.brarinia.videodownloader.R
import com.yandex.metrica.YandexMetrica

class DownloadClickListener(private val fragment: TabsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // While the flag is set, further taps do nothing, and this listener never clears it.
        if (!fragment.isDownloadPending) {
            fragment.isDownloadPending = true
            val activity = fragment.requireActivity()
            if (NativeAdHolder.adLoader != null) { // if ad is already loaded
                NativeAdHolder.adLoader!!.d(activity)
            }
            else { // else the snackbar is shown right away
                fragment.showDownloadStartedSnackbar()
            }
            val activity2 = fragment.activity
            if (activity2 != null) {
                val screenName = activity2.getString(R.string.appmetrica_screen_download)
                val eventName = activity2.getString(R.string.appmetrica_event_download_btn)
                val eventParams: MutableMap<String, Any> = HashMap()
                eventParams[eventName] = ""
                YandexMetrica.reportEvent(screenName, eventParams)
                YandexMetrica.sendEventsBuffer()
            }
            val qualityAdapter = fragment.qualityList!!
                .adapter as QualityAdapter
            // False selects the regular download; the fast button passes true.
            qualityAdapter.startDownload(false)
        }
    }

}
