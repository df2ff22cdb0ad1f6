package app.ui.tabs

import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.ui.tabs.TabsFragment.QualityAdapter
import com.brarinia.videodownloader.R
import com.yandex.metrica.YandexMetrica

/** Click listener for the fast download button which starts a download
 * if the user has enough coins, otherwise offers to top them up.
 */
class FastDownloadClickListener(private val fragment: TabsFragment) : View.OnClickListener {
    // Every fast download costs coins, so the balance is checked before anything starts.
    override fun onClick(view: View) {
        // As with the regular button, the pending flag blocks repeat taps; the coin shortage
        // branch below clears it again, since no download starts there.
        if (!fragment.isDownloadPending) {
            fragment.isDownloadPending = true
            val activity = fragment.activity
            if (activity != null) {
                val screenName = activity.getString(R.string.appmetrica_screen_download)
                val eventName = activity.getString(R.string.appmetrica_event_fast_download_btn)
                val eventParams: MutableMap<String, Any> = HashMap()
                eventParams[eventName] = ""
                YandexMetrica.reportEvent(screenName, eventParams)
                YandexMetrica.sendEventsBuffer()
            }
            val context = view.context
            val prefs = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE)
            // if user has enough coins start download
            if (prefs.getInt("coins", 0) >= 2) {
                fragment.showDownloadStartedSnackbar()
                val qualityAdapter = fragment.qualityList!! // quality list
                    .adapter as QualityAdapter
                // True selects the fast download path, unlike the regular button.
                qualityAdapter.startDownload(true) // starting fast download
            } else {
                // in this case offer the user to top up coins
                fragment.isDownloadPending = false
                val alert = AlertDialog.Builder(context)
                alert.setMessage(R.string.you_do_not_have_enough_coins)
                alert.setPositiveButton(
                    R.string.top_up_coins, CoinsOrOnboardingClickListener(view, fragment)
                )
                alert.setNegativeButton(R.string.close, DismissDialogClickListener.instance)
                alert.create().show()
            }
        }
    }

}
