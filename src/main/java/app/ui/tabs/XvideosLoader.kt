package app.ui.tabs

import android.os.Build
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import app.model.VideoInfo
import app.ui.tabs.TabsFragment.QualityItem
import app.dialog.AppOpenAdsState.getDownloadFile as fileFor
import app.webview.NativeAdHolder
import com.brarinia.videodownloader.R
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Measures each known media link off the UI thread and hands the list to the UI thread for the
 * preview.
 */
class XvideosLoader(private val fragment: TabsFragment, private val xvideos: VideoInfo) : Runnable {
    override fun run() {
        val qualityList = ArrayList<QualityItem>() // the final list of quality items prepared in this method
        val activity = fragment.activity
        if (activity != null) {
            activity.runOnUiThread(XvideosParsingRunnable(fragment))
        }
        // getting media urls and info from the links list provided by VideoInfo object
        for (link in xvideos.urls!!) {
            val conn = URL(link).openConnection() as HttpURLConnection
            conn.requestMethod = "GET"
            conn.connectTimeout = 30000
            conn.readTimeout = 30000
            // A link that cannot be reached is left out of the list.
            try {
                conn.connect()
            } catch (e: IOException) {
                continue
            }
            // Before API 24 only the int length exists, so files over 2 GB overflow there; -1
            // means the size is unknown.
            val fileSize: Long = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) conn.contentLengthLong else conn.contentLength.toLong()
            conn.disconnect()
            qualityList.add(
                QualityItem(
                    null,  // no quality name
                    link,  // url
                    fileFor(fragment.requireActivity(), link),  // media file
                    fileSize // size in bytes
                )
            )
        } // info extraction finished above

        // using a placeholder thumbnail
        val thumbnail = ResourcesCompat.getDrawable(
            fragment.requireActivity().resources,
            R.drawable.ic_video_preview,
            fragment.requireActivity().theme
        )!!.toBitmap(352, 288)

        // waiting until the ad flag is cleared
        while (NativeAdHolder.loaded) {}

        // building the preview from the data we've got
        if (qualityList.isEmpty()) {
            fragment.activity?.runOnUiThread { fragment.showDownloadDisabled() }
        } else {
            val activity = fragment.activity // check if the fragment is still attached
            activity?.runOnUiThread(ThumbnailLoaderTask(fragment, xvideos, thumbnail, qualityList))
        }
    }

}
