/*
 * Handles a tap on one row's checkbox in the quality list: it reports an analytics event, then
 * marks that row as the adapter's selection and redraws the list.
 */
package app.ui.tabs

import android.view.View
import app.ui.tabs.TabsFragment.QualityAdapter
import com.brarinia.videodownloader.R
import com.brarinia.videodownloader.ui.main.MainActivity
import com.yandex.metrica.YandexMetrica

/** Listener for quality list checkbox click */
class CheckboxClickListener(
    private val fragment: TabsFragment,
    private val adapter: QualityAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val screenName = (fragment.activity as MainActivity).getString(R.string.appmetrica_screen_download)
        val eventName = (fragment.activity as MainActivity).getString(R.string.appmetrica_event_checkbox_btn)
        val eventParams: MutableMap<String, Any> = HashMap()
        // The event name becomes the only key, with an empty value, so the report just records the
        // tap.
        eventParams[eventName] = ""
        YandexMetrica.reportEvent(screenName, eventParams)
        YandexMetrica.sendEventsBuffer()
        adapter.selectedIndex = position
        adapter.notifyDataSetChanged()
    }

}
