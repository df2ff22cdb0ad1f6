/*
 * Runs the browser tabs and the video download panel on the main screen. It attaches the selected
 * tab's WebView into a container and switches the activity header between a browsing state and a
 * home state. It also drives a bottom panel that opens in a parsing stage (showParsingState) and
 * then turns into a list of quality choices (showQualityPanel). updateDownloadButton arms or
 * disables the download icon from a parsed URL, and the adapter's startDownload turns the checked
 * row into a Video published on the shared detail view model. Tab state lives in the injected
 * TabsViewModel, while the network choice and several counters are kept in the "Prefs" shared
 * preferences. Clicks are handled by small listener classes that receive this fragment and work on
 * its public view fields.
 */
package app.ui.tabs

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.format.Formatter
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.model.Video
import app.main.tabs.TabsViewModel
import app.home.tabs.PopularLinksAdapter
import app.dialog.DialogCancelListener
import app.dialog.FeedbackClickListener
import app.dialog.AppOpenAdsState.AppPrefs
import app.webview.NativeAdAttachListener
import app.webview.NativeAdHolder
import app.webview.ViewGroupAdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.snackbar.Snackbar
import com.brarinia.videodownloader.R
import com.brarinia.videodownloader.ui.main.MainActivity
import com.yandex.metrica.YandexMetrica
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.HashMap
import java.util.concurrent.TimeUnit

class TabsFragment : Fragment {
    /**
     * Network choice for the next download, read from prefs whenever the quality panel opens. 0
     * styles the Wi-Fi option as checked and 1 the mobile data option; startDownload copies it
     * into the Video.
     */
    @JvmField var connectionType = 0

    @JvmField val viewModel: TabsViewModel
    /**
     * Resolved lazily through the Koin delegate; startDownload writes to its selectedVideo and
     * onCreateView observes its selectedVideoData.
     */
    val videoDetailViewModel by viewModel<VideoDetailViewModel>()

    var rootFrame: FrameLayout? = null

    @JvmField var urlEditText: EditText? = null
    var urlEnterButton: ImageView? = null

    var mainAdContainer: FrameLayout? = null

    var webFrame: FrameLayout? = null
    var webContainer: FrameLayout? = null

    @JvmField var dimmerLayout: RelativeLayout? = null
    @JvmField var downloadVideoIcon: ImageView? = null

    @JvmField var overlayView: View? = null
    @JvmField var qualityRoot: LinearLayout? = null

    var parsingRoot: LinearLayout? = null
    var pageTitleText: TextView? = null
    @JvmField var waitingText: TextView? = null
    @JvmField var chainVideo: VideoView? = null

    var chooseQualityLayout: LinearLayout? = null
    var closeButton: Button? = null
    @JvmField var previewImage: ImageView? = null
    var fileNameText: TextView? = null
    var fileSizeText: TextView? = null
    @JvmField var wifiOnlyText: TextView? = null
    @JvmField var mobileDataText: TextView? = null
    var qualityList: RecyclerView? = null
    var downloadButton: Button? = null
    var fastDownloadLayout: FrameLayout? = null
    var qualityAdContainer: FrameLayout? = null
    /**
     * Starts at 1; LoadingDotsAnimator is given this fragment and so can reach it.
     */
    @JvmField var dotCount = 1
    /**
     * Within this class it is only ever cleared, by startDownload after a download is handed off.
     */
    var isDownloadPending: Boolean = false
    /**
     * Kept in a field so onDestroyView removes the exact instance that onViewCreated registered.
     */
    var keyboardListener: KeyboardVisibilityListener? = null

    /**
     * The tabs view model comes from whoever creates the fragment; with no no-argument
     * constructor, the fragment manager cannot rebuild this fragment by itself.
     */
    constructor(viewModel: TabsViewModel) : super() {
        this.viewModel = viewModel
    }

    companion object {
        /**
         * Default for the connection-type preference, so with nothing stored the Wi-Fi option is
         * shown as checked.
         */
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching; the fragment machinery adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_tabs, container, false)

        rootFrame = view.findViewById(R.id.fragment_tabs_fl_root)

        urlEditText = view.findViewById(R.id.activity_main_fragment_tabs_et_url)
        urlEnterButton = view.findViewById(R.id.activity_main_fragment_tabs_iv_url_enter_button)

        mainAdContainer = view.findViewById(R.id.activity_main_fragment_tabs_fl_container_native_ads_on_main_screen)

        webFrame = view.findViewById(R.id.activity_main_fragment_tabs_fl_web)
        webContainer = view.findViewById(R.id.activity_main_fragment_tabs_fl_web_container)

        dimmerLayout = view.findViewById(R.id.layout_dimmer)
        downloadVideoIcon = view.findViewById(R.id.activity_main_fragment_tabs_iv_btn_to_download_video)

        overlayView = view.findViewById(R.id.fragment_tabs_v_overlay)
        qualityRoot = view.findViewById(R.id.view_download_quality_ll_root)

        parsingRoot = view.findViewById(R.id.view_download_quality_ll_parse_url)
        pageTitleText = view.findViewById(R.id.view_download_quality_tv_page_title)
        waitingText = view.findViewById(R.id.view_download_quality_tv_please_wait_parsing_url)
        chainVideo = view.findViewById(R.id.view_download_quality_vv_chain)

        chooseQualityLayout = view.findViewById(R.id.view_download_quality_ll_choose_quality)
        closeButton = view.findViewById(R.id.view_download_quality_b_to_download_video_close)
        previewImage = view.findViewById(R.id.view_download_quality_iv_to_download_video_preview)
        fileNameText = view.findViewById(R.id.view_download_quality_tv_to_download_video_filename)
        fileSizeText = view.findViewById(R.id.view_download_quality_tv_to_download_video_filesize)
        wifiOnlyText = view.findViewById(R.id.view_download_quality_tv_to_download_video_use_only_wifi)
        mobileDataText = view.findViewById(R.id.view_download_quality_tv_to_download_video_use_only_data)
        qualityList = view.findViewById(R.id.view_download_quality_rv_quality_to_download_video)
        downloadButton = view.findViewById(R.id.view_download_quality_b_to_download_video)
        fastDownloadLayout = view.findViewById(R.id.view_download_quality_fl_to_fast_download_video)
        qualityAdContainer = view.findViewById(R.id.view_download_quality_fl_container_native_ads_on_choose_quality_screen)


        // Read once; when tabs is non-empty this index must be in range, or tabs[currentIndex]
        // throws.
        val currentIndex = viewModel.selectedIndex

        activity?.let { activity ->
            val tabs = viewModel.tabs
            if (tabs.isNotEmpty()) {
                // A blank page counts as the home screen and goes through hideWebView; any other
                // stored URL shows the browsing header and puts that tab's WebView on screen.
                if (tabs[currentIndex].url != "about:blank") {
                    activity.findViewById<ImageView>(R.id.btn_home).isVisible = true
                    activity.findViewById<LinearLayout>(R.id.activity_main_header_ll_url_line).isVisible = true
                    activity.findViewById<TextView>(R.id.activity_main_header_tv_coins).isVisible = false
                    activity.findViewById<ImageView>(R.id.activity_main_header_iv_show_settings).isVisible = false
                    webFrame?.visibility = View.VISIBLE
                    // Every WebView is pulled out of its parent first, because a view that still
                    // has a parent cannot be added to webContainer. Passing true also pauses them
                    // all, and the selected one is resumed just below.
                    detachWebViews(true)
                    webContainer?.addView(tabs[currentIndex].webView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                    // resumeTimers undoes the process-wide timer pause that detachWebViews applied
                    // through pauseTimers.
                    tabs[currentIndex].webView?.resumeTimers()
                    tabs[currentIndex].webView?.onResume()
                } else {
                    hideWebView(activity)
                }

                // Publishes the restored index so observers of tabIndex see which tab is showing.
                viewModel.tabIndex.value = currentIndex

            }
        }

        // The insert time of a chosen video arrives here; a fresh one starts the download service.
        videoDetailViewModel.selectedVideoData.observe(viewLifecycleOwner, VideoSavedObserver(this))

        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        activity?.viewModelStore?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The next view adds its own keyboard listener to the activity's decor view.
        activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(keyboardListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The popular links row gets its click handling here, after the view exists.
        val popularLinksList = view.findViewById<RecyclerView>(R.id.activity_main_fragment_tabs_rv_links_popular)
        popularLinksList.adapter = PopularLinksAdapter(object : PopularLinksAdapter.OnLinkClickListener {
            override fun onLinkClicked(position: Int) {
                val mainActivity = activity as MainActivity
                // Positions 0 to 2 each report their own analytics event before choosing their
                // site; any other position picks the fallback site without reporting.
                val url = when (position) {
                    0 -> {
                        val screen = (activity as MainActivity).getString(R.string.appmetrica_screen_main)
                        val event = (activity as MainActivity).getString(R.string.appmetrica_event_fb_icon_btn)
                        val map: MutableMap<String, Any> = HashMap()
                        map[event] = ""
                        YandexMetrica.reportEvent(screen, map)
                        // Flushes the queued event at once instead of waiting for the library's
                        // next batch.
                        YandexMetrica.sendEventsBuffer()
                        "https://m.facebook.com/"
                    }
                    1 -> {
                        val screen = (activity as MainActivity).getString(R.string.appmetrica_screen_main)
                        val event = (activity as MainActivity).getString(R.string.appmetrica_event_inst_icon_btn)
                        val map: MutableMap<String, Any> = HashMap()
                        map[event] = ""
                        YandexMetrica.reportEvent(screen, map)
                        YandexMetrica.sendEventsBuffer()
                        "https://instagram.com/"
                    }
                    2 -> {
                        val screen = (activity as MainActivity).getString(R.string.appmetrica_screen_main)
                        val event = (activity as MainActivity).getString(R.string.appmetrica_event_vimeo_icon_btn)
                        val map: MutableMap<String, Any> = HashMap()
                        map[event] = ""
                        YandexMetrica.reportEvent(screen, map)
                        YandexMetrica.sendEventsBuffer()
                        "https://vimeo.com/watch/"
                    }
                    else -> "https://dailymotion.com/"
                }
                // Every branch ends here, so each click loads exactly one URL through the
                // activity.
                mainActivity.loadUrlOrSearch(url)
            }
        })
        // Item changes never resize the list itself, so RecyclerView can skip a full relayout.
        popularLinksList.setHasFixedSize(true)

        val decorView = activity?.window?.decorView
        if (decorView != null) {
            // The listener is created only when the activity window exists, and it is stored
            // before registration so it can be unregistered later.
            keyboardListener = KeyboardVisibilityListener(decorView, 150, this)
            decorView.viewTreeObserver?.addOnGlobalLayoutListener(keyboardListener)
        }

        // These listeners and the !! calls below rely on onCreateView having bound the views,
        // which holds because onViewCreated runs after it returns.
        urlEditText?.setOnFocusChangeListener(SearchFocusListener(this))
        urlEditText!!.setOnEditorActionListener(SearchKeyboardActionListener(this))
        urlEnterButton!!.setOnClickListener(SearchClickListener(this))
        fastDownloadLayout!!.setOnClickListener(FastDownloadClickListener(this))
        closeButton!!.setOnClickListener(CloseDownloadClickListener(this))
        downloadButton!!.setOnClickListener(DownloadClickListener(this))
        // UrlCheckRunnable runs once on the main thread, 1000 ms after setup, and holds a
        // reference to this fragment.
        Handler(Looper.getMainLooper()).postDelayed(UrlCheckRunnable(this), 1000L)

        val context = context
        if (context != null) {
            // The main-screen ad is left to the holder, which handles the delayed display.
            NativeAdHolder.NativeAdBinder.showAdDelayed(context, mainAdContainer!!)

            val adContainer: ViewGroup = qualityAdContainer!!
            // The inflated ad view is not attached here; it enters adContainer either through the
            // load listener or through the cached branch below.
            val adView = LayoutInflater.from(context)
                .inflate(R.layout.ad_unified_like_banner, adContainer, false) as NativeAdView
            // Load the choose-quality native ad once, afterwards reuse the cached one
            if (NativeAdHolder.tertiaryAd == null) {
                AdLoader.Builder(context, context.getString(R.string.admob_ad_unit_id_native_on_choose_quality_screen))
                    .forNativeAd(NativeAdAttachListener(adView, adContainer))
                    .withAdListener(ViewGroupAdListener(adContainer))
                    .build()
                    .loadAd(NativeAdHolder.NativeAdBinder.buildAdRequest())
            } else {
                NativeAdHolder.NativeAdBinder.bindCachedAd(adView)
                // Clearing first keeps a single ad view in the container each time the fragment
                // view is rebuilt.
                adContainer.removeAllViews()
                adContainer.addView(adView)
                adContainer.visibility = View.VISIBLE
            }

            // Plays the raw clip through an android.resource URI built from the package name and
            // the raw resource id.
            chainVideo?.setVideoURI(Uri.parse("android.resource://" + context.packageName + "/" + R.raw.vd_chain))
            chainVideo?.setOnCompletionListener(VideoCompletionListener(this, context))
            chainVideo?.start()

            // The waiting text gets its base form now, and LoadingDotsAnimator takes over half a
            // second later.
            waitingText?.text = "${getString(R.string.please_wait)} ${getString(R.string.parsing_url)}..."
            Handler(Looper.getMainLooper()).postDelayed(LoadingDotsAnimator(this), 500L)
        }
    }

    /**
     * With pauseViews false, each tab's WebView is only removed from webContainer. With true, each
     * WebView is also removed from whatever parent holds it, and that parent is emptied.
     */
    fun detachWebViews(pauseViews: Boolean) {
        // The range is empty when there are no tabs, so only the final removeAllViews runs.
        for (i in 0..viewModel.tabs.size - 1) {
            if (pauseViews) {
                // The !! requires every tab to carry a WebView in pause mode; a null one throws
                // here.
                val parent = viewModel.tabs[i].webView!!.parent as ViewGroup?
                if (parent != null) {
                    parent.removeView(viewModel.tabs[i].webView)
                    parent.removeAllViews()
                }
                viewModel.tabs[i].webView?.onPause()
                // pauseTimers acts on all WebViews in the process, not only this one, which is why
                // the shown tab calls resumeTimers afterwards.
                viewModel.tabs[i].webView?.pauseTimers()
            }
            webContainer?.removeView(viewModel.tabs[i].webView)
        }
        // Empties the container even of views that belong to no tab.
        webContainer?.removeAllViews()
    }

    /**
     * Works like the restore in onCreateView but for any index, and it tests the WebView's current
     * URL rather than the tab's stored url. index must be within tabs.
     */
    fun showTab(index: Int) {
        activity?.let { activity ->
            if (viewModel.tabs.isNotEmpty()) {
                if (viewModel.tabs[index].webView?.url != "about:blank") {
                    activity.findViewById<ImageView>(R.id.btn_home).isVisible = true
                    activity.findViewById<LinearLayout>(R.id.activity_main_header_ll_url_line).isVisible = true
                    activity.findViewById<TextView>(R.id.activity_main_header_tv_coins).isVisible = false
                    activity.findViewById<ImageView>(R.id.activity_main_header_iv_show_settings).isVisible = false
                    webFrame?.visibility = View.VISIBLE
                    detachWebViews(true)
                    webContainer?.addView(viewModel.tabs[index].webView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                    viewModel.tabs[index].webView?.resumeTimers()
                    viewModel.tabs[index].webView?.onResume()
                } else {
                    hideWebView(activity)
                }
                viewModel.tabIndex.value = index
            }
        }
    }


    fun showDownloadStartedSnackbar() {
        // Returns quietly when the root view was never bound, so no snackbar and no analytics
        // event.
        if (rootFrame == null) {
            return
        }
        val snackbar: Snackbar = Snackbar.make(rootFrame!!, this.getString(R.string.download_started), Snackbar.LENGTH_LONG)
        snackbar.show()
        val screen = getString(R.string.appmetrica_screen_process)
        val event = getString(R.string.appmetrica_event_download_video_started)
        val map: MutableMap<String, Any> = HashMap()
        map[event] = ""
        YandexMetrica.reportEvent(screen, map)
        YandexMetrica.sendEventsBuffer()
    }

    fun showQualityPanel(bitmap: Bitmap, list: ArrayList<QualityItem>) {
        // Runs only while attached, so the requireActivity calls below cannot throw.
        if (activity != null) {
            val activity = requireActivity()
            val screen = activity.getString(R.string.appmetrica_screen_surf)
            val event = activity.getString(R.string.appmetrica_event_download_icon_download_screen_btn)
            val map: MutableMap<String, Any> = HashMap()
            map[event] = ""
            YandexMetrica.reportEvent(screen, map)
            YandexMetrica.sendEventsBuffer()

            // The white background replaces the top-rounded drawable that showParsingState set.
            qualityRoot?.setBackgroundColor(Color.WHITE)
            parsingRoot?.visibility = View.GONE
            chooseQualityLayout?.visibility = View.VISIBLE

            // Grows the panel from its current height to its parent's full height over 250 ms with
            // a decelerating curve. For example, a 400 px panel in an 1800 px parent animates from
            // 400 to 1800, and HeightUpdateListener is called on each frame for that view.
            val animatedView = qualityRoot!!
            val startHeight = animatedView.height
            val endHeight = (animatedView.parent as View).height
            val valueAnimator = ValueAnimator.ofInt(startHeight, endHeight)
            valueAnimator.duration = 250
            valueAnimator.interpolator = DecelerateInterpolator()
            valueAnimator.addUpdateListener(HeightUpdateListener(animatedView))
            valueAnimator.start()


            // Values other than 0 and 1 are still stored, but neither styling branch below runs,
            // so both options keep their earlier look.
            connectionType = requireActivity().getSharedPreferences("Prefs", Context.MODE_PRIVATE)
                .getInt("typeInternetConnectionForDownloadVideo", DEFAULT_INDEX)

            if (requireActivity().getSharedPreferences("Prefs", Context.MODE_PRIVATE)
                    .getInt("typeInternetConnectionForDownloadVideo", DEFAULT_INDEX) == 0) {
                wifiOnlyText!!.setBackgroundResource(R.drawable.bcg_checked_item_blue)
                mobileDataText!!.setBackgroundResource(0)
                wifiOnlyText!!.setTextColor(Color.WHITE)
                mobileDataText!!.setTextColor(
                    ResourcesCompat.getColor(requireActivity().resources, R.color.darked, requireActivity().theme)
                )
                wifiOnlyText!!.alpha = 1f
                mobileDataText!!.alpha = 0.5f
            } else if (requireActivity().getSharedPreferences("Prefs", Context.MODE_PRIVATE)
                    .getInt("typeInternetConnectionForDownloadVideo", DEFAULT_INDEX) == 1) {
                wifiOnlyText!!.setBackgroundResource(0)
                mobileDataText!!.setBackgroundResource(R.drawable.bcg_checked_item_blue)
                wifiOnlyText!!.setTextColor(
                    ResourcesCompat.getColor(requireActivity().resources, R.color.darked, requireActivity().theme)
                )
                mobileDataText!!.setTextColor(Color.WHITE)
                wifiOnlyText!!.alpha = 0.5f
                mobileDataText!!.alpha = 1f
            }

            // Each option gets a new listener holding this fragment every time the panel opens.
            wifiOnlyText!!.setOnClickListener(NetworkWifiClickListener(this))
            mobileDataText!!.setOnClickListener(Network3gClickListener(this))
            downloadVideoIcon!!.visibility = View.VISIBLE
            // A new adapter on each opening resets the checked row to the first item.
            qualityList!!.adapter = QualityAdapter(bitmap, list)
            previewImage!!.setImageBitmap(bitmap)
            // The header describes the first item, so list must not be empty; an empty list throws
            // here, after the panel has already been animated open.
            fileNameText!!.text = list[0].file.name
            fileSizeText!!.text = Formatter.formatFileSize(requireActivity(), list[0].sizeBytes)
        }
    }

    /**
     * Inner class, so it reads the fragment's activity and connectionType and can write the
     * fragment's views.
     */
    inner class QualityAdapter(
        val previewBitmap: Bitmap?,
        val items: List<QualityItem>
    ) : RecyclerView.Adapter<QualityAdapter.QualityViewHolder>() {
        /**
         * Index of the checked row, 0 by default; startDownload reads it to pick the item to
         * download.
         */
        var selectedIndex = 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QualityViewHolder {
            // Casts the host to MainActivity, so this adapter only works inside that activity.
            val view = (activity as MainActivity).layoutInflater.inflate(R.layout.item_quality, parent, false)
            return QualityViewHolder(view)
        }


        override fun onBindViewHolder(holder: QualityViewHolder, position: Int) {
            // The checked row gets the filled radio icon and light-blue text; all others get the
            // empty icon and dark text.
            if (position == selectedIndex) {
                holder.selectIcon.setImageResource(R.drawable.ic_radiobutton_checked)
                holder.qualityText.setTextColor(
                    ResourcesCompat.getColor((activity as MainActivity).resources, R.color.colorBlueLight, (activity as MainActivity).theme)
                )
                holder.sizeText.setTextColor(
                    ResourcesCompat.getColor((activity as MainActivity).resources, R.color.colorBlueLight, (activity as MainActivity).theme)
                )
            } else {
                holder.selectIcon.setImageResource(R.drawable.ic_radiobutton_unchecked)

                holder.qualityText.setTextColor(
                    ResourcesCompat.getColor((activity as MainActivity).resources, R.color.darked, (activity as MainActivity).theme)
                )
                holder.sizeText.setTextColor(
                    ResourcesCompat.getColor((activity as MainActivity).resources, R.color.darked, (activity as MainActivity).theme)
                )
            }
            // The listener receives the fragment, this adapter and the position fixed at bind
            // time.
            holder.itemView.setOnClickListener(CheckboxClickListener(this@TabsFragment, this, position))

            // Rows without a title show no quality label at all instead of an empty one.
            if (items[position].title == null) {
                holder.qualityText.visibility = View.GONE
            } else {
                holder.qualityText.visibility = View.VISIBLE
                holder.qualityText.text = items[position].title
            }

            // Extension is everything from the first dot of the file name. For example,
            // "clip.part.mp4" gives ".part.mp4", and a name with no dot gives "".
            val extension =
                if (items[position].file.name.indexOf(".") != -1) items[position].file.name.substring(items[position].file.name.indexOf(".")) else ""
            holder.extensionText.text = extension
            // A size of 0 bytes counts as unknown and hides the size text.
            if (items[position].sizeBytes == 0L) {
                holder.sizeText.visibility = View.GONE
            } else {
                holder.sizeText.visibility = View.VISIBLE
                holder.sizeText.text =
                    Formatter.formatFileSize((activity as MainActivity), items[position].sizeBytes)
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * Builds a Video from the checked row and hands it off, then settles coins, closes the
         * panel and counts the press. fastDownload chooses whether coins are spent.
         */
        fun startDownload(fastDownload: Boolean) {
            val selectedVideo = items[selectedIndex]
            val video = Video(selectedVideo.url, selectedVideo.file.absolutePath)
            // Status 0 marks a Video that has not started yet.
            video.status = 0
            video.length = selectedVideo.sizeBytes
            // The chosen connection type, not the video quality row.
            video.connectionType = this@TabsFragment.connectionType
            video.fastDownload = fastDownload
            // previewBitmap must not be null. The preview is shrunk to 128 by 128 without
            // filtering, JPEG-encoded at quality 100 and Base64-encoded; if encoding throws, the
            // blob stays empty.
            val scaledBitmap = Bitmap.createScaledBitmap(previewBitmap!!, 128, 128, false)
            var bitmapBase64 = ""
            try {
                val os = ByteArrayOutputStream()
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)
                bitmapBase64 = Base64.encodeToString(os.toByteArray(), Base64.DEFAULT)
            } catch (ignore: java.lang.Exception) {
            }
            video.setBitmapBlob(bitmapBase64)
            // Publishing the Video to the detail view model is the hand-off step; the rest only
            // adjusts coins, hides the panel and counts presses.
            videoDetailViewModel.selectedVideo.value = video

            if (fastDownload) {
                // Each fast download costs 2 coins, whatever the balance.
                AppPrefs.setCoins(activity as MainActivity, AppPrefs.getCoins(activity as MainActivity) - 2)

                // Spending counts toward the reward only when more than a day has passed since the
                // stored completion time. For example, a count of 8 becomes 10; it is then reset
                // to 0, the time is stamped and 2 coins come back, so that download costs nothing
                // overall.
                if (System.currentTimeMillis() > (AppPrefs.getTimeLastCompleteTaskWithSpendCoins(activity as MainActivity) + TimeUnit.DAYS.toMillis(1))) {
                    AppPrefs.setCountSpendCoins(activity as MainActivity, AppPrefs.getCountSpendCoins(activity as MainActivity) + 2)
                    if (AppPrefs.getCountSpendCoins(activity as MainActivity) >= 10) {
                        AppPrefs.setCountSpendCoins(activity as MainActivity, 0)
                        (activity as MainActivity).getSharedPreferences("Prefs", Context.MODE_PRIVATE).edit().putLong("timeLastCompleteTaskWithSpendCoins", System.currentTimeMillis()).apply()
                        AppPrefs.setCoins(activity as MainActivity, AppPrefs.getCoins(activity as MainActivity) + 2)
                        val screen = getString(R.string.appmetrica_screen_reward)
                        val event = getString(R.string.appmetrica_event_user_spend_10_coins)
                        val map: MutableMap<String, Any> = HashMap()
                        map[event] = ""
                        YandexMetrica.reportEvent(screen, map)
                        YandexMetrica.sendEventsBuffer()
                    }
                }
            }
            // Closes the overlay and the panel once the download is handed off.
            overlayView?.visibility = View.GONE
            qualityRoot!!.visibility = View.GONE
            isDownloadPending = false

            // The press counter grows on every call, fast or not, and is read again right below.
            requireContext().getSharedPreferences("Prefs", Context.MODE_PRIVATE).edit().putInt("countPressedToDownloadVideo", requireContext().getSharedPreferences("Prefs", Context.MODE_PRIVATE).getInt("countPressedToDownloadVideo", 0) + 1).apply()
            // Ask for feedback on the third download
            if(requireContext().getSharedPreferences("Prefs", Context.MODE_PRIVATE).getInt("countPressedToDownloadVideo", 0) == 3) {
                val activity = requireActivity()
                // Inflated with no parent because the dialog supplies its own window.
                val rateAppPopupView = activity.layoutInflater.inflate(R.layout.popup_feedback, null, false)

                val alertDialogBuilder = AlertDialog.Builder(activity)
                alertDialogBuilder.setView(rateAppPopupView)
                val dialog = alertDialogBuilder.create()

                rateAppPopupView.findViewById<Button>(R.id.popup_feedback_b_give_feedback).setOnClickListener(FeedbackClickListener(rateAppPopupView, activity))
                rateAppPopupView.findViewById<Button>(R.id.popup_feedback_b_not_now).setOnClickListener(DialogCancelListener(dialog))
                dialog.show()
                // The background is set after show so that the popup layout's own shape is what
                // appears.
                dialog.getWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }

        /**
         * Looks up the four row views once per holder, so binding does not search the tree again.
         */
        inner class QualityViewHolder internal constructor(view: View) : RecyclerView.ViewHolder(view) {
            val selectIcon: ImageView = view.findViewById(R.id.item_quality_iv_select)
            val qualityText: TextView = view.findViewById(R.id.item_quality_tv_quality)
            val extensionText: TextView = view.findViewById(R.id.item_quality_tv_extension)
            val sizeText: TextView = view.findViewById(R.id.item_quality_tv_size)

        }
    }

    /**
     * Closes any open panel and leaves a disabled-looking icon whose click goes to
     * NoVideoFoundClickListener.
     */
    fun showDownloadDisabled() {
        overlayView?.visibility = View.GONE
        qualityRoot?.visibility = View.GONE
        downloadVideoIcon?.visibility = View.VISIBLE
        downloadVideoIcon?.setOnClickListener(NoVideoFoundClickListener(this))
        downloadVideoIcon?.setImageResource(R.drawable.ic_btn_download_disabled)
    }

    /**
     * An unbound panel counts as not visible.
     */
    fun isQualityPanelVisible(): Boolean {
        return qualityRoot?.visibility == View.VISIBLE
    }

    /**
     * An unbound web frame counts as not visible.
     */
    fun isWebVisible(): Boolean {
        return webFrame?.visibility == View.VISIBLE
    }

    /**
     * Loads a blank page into the current tab and switches to the home header. INVISIBLE keeps the
     * space of the home button and URL line in the layout, while GONE removes the web frame
     * entirely.
     */
    fun hideWebView(activity: FragmentActivity) {
        viewModel.currentTabPage?.loadUrl("about:blank")
        activity.findViewById<ImageView>(R.id.btn_home).visibility = View.INVISIBLE
        activity.findViewById<LinearLayout>(R.id.activity_main_header_ll_url_line).visibility = View.INVISIBLE
        activity.findViewById<TextView>(R.id.activity_main_header_tv_coins).visibility = View.VISIBLE
        activity.findViewById<ImageView>(R.id.activity_main_header_iv_show_settings).visibility = View.VISIBLE
        webFrame?.visibility = View.GONE
    }

    /**
     * Opens the panel in its parsing stage: overlay shown, rounded top background, parsing layout
     * visible and quality list hidden.
     */
    fun showParsingState() {
        overlayView?.visibility = View.VISIBLE
        qualityRoot?.run {
            setBackgroundResource(R.drawable.bcg_white_top_part_rect)
            visibility = View.VISIBLE
        }
        // Forces the height back to WRAP_CONTENT and requests a layout, so a fixed height set on
        // the panel earlier does not carry over.
        qualityRoot?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        qualityRoot?.requestLayout()
        parsingRoot?.visibility = View.VISIBLE
        // If reading the current page throws IndexOutOfBoundsException, the title is left empty
        // instead of crashing.
        try {
            pageTitleText?.text = viewModel.currentTabPage?.title ?: ""
        } catch (indexOutOfBoundsException: IndexOutOfBoundsException) {
            pageTitleText?.text = ""
        }
        chooseQualityLayout?.visibility = View.GONE
    }

    /**
     * Decides the state of the download icon from a parse result: null or the "ErrorUrlParsing"
     * marker disables it, and any other value arms it with that URL.
     */
    fun updateDownloadButton(url: String?) {
        // When the current page's URL contains the host in this check, only a debug log is written
        // and the icon stays as it was.
        if (viewModel.currentTabPage?.getUrl()?.contains("xvideos.com") == true) {
            Log.d("Brisk", "Contains xvideos.com")
        } else {
            if (url == null || url == "ErrorUrlParsing") {
                showDownloadDisabled()
            } else {
                // While the panel is open, or when qualityRoot is unbound, nothing changes.
                if (qualityRoot != null && qualityRoot!!.visibility != View.VISIBLE) {
                    overlayView?.visibility = View.GONE
                    qualityRoot?.visibility = View.GONE
                    downloadVideoIcon?.visibility = View.VISIBLE
                    // The listener carries the parsed URL, so a later click uses the value from
                    // this call.
                    downloadVideoIcon?.setOnClickListener(UrlDownloadClickListener(this, url))
                    downloadVideoIcon!!.setImageResource(R.drawable.ic_btn_download_enabled)
                }
            }
        }
    }

    /**
     * One downloadable choice. A null title hides the quality label, sizeBytes of 0 hides the
     * size, and the file name gives the extension and the header text.
     */
    class QualityItem(
        val title: String?,
        val url: String,
        val file: File,
        val sizeBytes: Long
    )

}
