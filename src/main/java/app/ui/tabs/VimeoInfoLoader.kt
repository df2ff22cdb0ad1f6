/*
 * Turns a Vimeo config JSON into download choices with blocking network calls, posting to the UI
 * thread only at the start and the end. It posts VimeoParsingRunnable first, reads each
 * progressive file's quality, URL, local file and size, fetches the thumbnail or falls back to a
 * drawable, waits for the ad flag to clear, then posts the picker.
 */
package app.ui.tabs

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import app.ui.tabs.TabsFragment.QualityItem
import app.dialog.AppOpenAdsState.getDownloadFile as fileFor
import app.webview.NativeAdHolder
import com.brarinia.videodownloader.R
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlin.jvm.internal.Ref

class VimeoInfoLoader(private val fragment: TabsFragment, private val vimeoUrl: String) : Runnable {
    override fun run() {
        val qualityItems = ArrayList<QualityItem>()
        var vimeoThumbnail: Bitmap? = null
        val activity = fragment.activity
        if (activity != null) {
            activity.runOnUiThread(VimeoParsingRunnable(fragment))
        }
        // The outer catch swallows any parsing or fetching failure, so the picker is still posted
        // with the items added before the failure and possibly a null thumbnail.
        if (fragment.activity != null) try {
            val url = URL(vimeoUrl)
            val json = String(url.openStream().use { it.readBytes() })
            val jsonObjectRoot = JSONObject(json)
            // getting video qualities
            val filesArray = jsonObjectRoot
                .getJSONObject("request")
                .getJSONObject("files")
                .getJSONArray("progressive")
            var i = 0
            val limit = filesArray.length()
            while (i < limit) {
                val videoUrl = filesArray.getJSONObject(i).getString("url")
                // Each file is opened only to read its Content-Length; that value is -1 when the
                // server sends none, and -1 is then stored as the size.
                val conn = URL(videoUrl).openConnection()
                conn.connect()
                val fileSize = conn.contentLength
                (conn as? HttpURLConnection)?.disconnect()
                val file = fileFor(fragment.requireActivity(), filesArray.getJSONObject(i).getString("url"))
                qualityItems.add(QualityItem(
                    filesArray.getJSONObject(i).getString("quality"),
                    filesArray.getJSONObject(i).getString("url"),
                    file,
                    fileSize.toLong()
                ))
                i++
            }

            // loading thumbnail
            val thumbnail = jsonObjectRoot
                .getJSONObject("video")
                .getJSONObject("thumbs")
                .getString("base")
            // An I/O failure is caught here, and an undecodable image leaves null; either way the
            // fallback drawable below is used.
            try {
                val conn = URL(thumbnail).openConnection() as HttpURLConnection
                conn.doInput = true
                conn.connect()
                vimeoThumbnail = conn.inputStream.use { BitmapFactory.decodeStream(it) }
                conn.disconnect()
            } catch (ignored: IOException) {
            }
            if (vimeoThumbnail == null) {
                vimeoThumbnail = ResourcesCompat.getDrawable(
                    fragment.requireActivity().resources,
                    R.drawable.ic_video_preview,
                    fragment.requireActivity().theme
                )!!.toBitmap(352, 288)
            }
        } catch (ignored: Exception) {
        }
        // Spins until NativeAdHolder.loaded reads false, so the picker is never posted while that
        // flag is set.
        while (NativeAdHolder.loaded) {}
        val activity2 = fragment.activity
        // The thumbnail, possibly null, is handed over wrapped in a Ref.ObjectRef.
        activity2?.runOnUiThread(QualityPickRunnable(qualityItems, fragment, Ref.ObjectRef<Bitmap?>().apply { element = vimeoThumbnail }))
    }

}
