/*
 * Runs the app's main screen: a header with a URL field, a coin counter and buttons, a fragment
 * container that switches between browser tabs, downloads in progress and finished videos, and a
 * bottom bar that marks the shown one. A TabsViewModel injected with Koin holds the tabs and the
 * selected index, and the fragment factory, the LiveData observers and the helper listener classes
 * all receive it or this activity. updateTabStates writes the visible web view's URL, title,
 * favicon and preview back into that model on pause, on stop and before the tab switcher opens.
 * The download service reports completions through a static callback that is set in onCreate and
 * cleared in onDestroy. The answer to the storage request made in onStart is reported to
 * YandexMetrica and leads to a welcome popup, shown until a date has been saved for it.
 */
package com.brarinia.videodownloader.ui.main

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.format.Formatter
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.MediaController
import android.widget.TextView
import android.widget.VideoView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.webview.CustomWebView
import b.a.a.i.ServiceDownloadsCallback
import app.ui.downloads.DownloadsFragment
import app.main.tabs.CoinsButtonListener
import app.main.tabs.DownloadServiceObserver
import app.main.tabs.DownloadCompletedSnackbar
import app.main.tabs.InfoMenuListener
import app.main.tabs.ReportingClickListener
import app.main.tabs.KeyboardHider
import app.main.tabs.SettingsButtonListener
import app.main.tabs.SurfButtonClickListener
import app.main.tabs.TabsLaunchObserver
import app.main.tabs.TabsObserver
import app.main.tabs.TabsReloadCallback
import app.main.tabs.TabsViewModel
import app.main.tabs.UrlSearchEditorListener
import app.main.tabs.WebReloadListener
import app.main.tabs.CoinsIncrementTask
import app.ui.tabs.TabsFragment
import app.ui.videos.VideosFragment
import app.dialog.AdBlockUtil
import app.dialog.AppOpenAdsState
import app.dialog.FeedbackFormUtils
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.brarinia.videodownloader.R
import com.brarinia.videodownloader.services.ServiceDownloads
import com.yandex.metrica.YandexMetrica
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.util.Calendar

class MainActivity : AppCompatActivity() {

    /**
     * The three screen fragments are assigned from outside this class. A null fragment makes the
     * matching show method skip the container swap, but it still updates the bottom bar and
     * currentScreen.
     */
    @JvmField var mainFragment: TabsFragment? = null
    @JvmField var progressFragment: DownloadsFragment? = null
    @JvmField var finishedFragment: VideosFragment? = null
    var currentScreen = 0 // 0 - tabs, 1 - downloads, 2 - videos
    /**
     * When set, onDestroy stops the service this intent names; nothing in this class assigns it.
     */
    @JvmField var downloadServiceIntent: Intent? = null

    @JvmField var initialized: Boolean = true

    /**
     * Created lazily by Koin and scoped to this activity, so the fragments built by the factory in
     * onCreate and by TabsObserver share one model with it.
     */
    val browserViewModel: TabsViewModel by viewModel()


    private val utilBlockAds: AdBlockUtil by inject()

    /**
     * Each read resolves a CustomWebView through Koin and sets its context to this activity and
     * its ad blocker to utilBlockAds before returning, so every caller gets one with both fields
     * filled in.
     */
    val webView: CustomWebView
        get() {
            val adsBlocker: CustomWebView by inject()
            adsBlocker.mContext = this
            adsBlocker.utilBlockAds = utilBlockAds
            return adsBlocker
        }

    /**
     * Registered in a field initializer, because registerForActivityResult must be called before
     * the activity reaches the started state. Results from launches go to TabsReloadCallback.
     */
    @JvmField val startActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), TabsReloadCallback(this))


    override fun onCreate(savedInstanceState: Bundle?) {
        // Fragments restored from saved state are given this screen's view model, as TabsObserver
        // gives it to the fragments it creates.
        supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            // Any other class name falls back to the default factory, which needs a no-argument
            // constructor.
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment = when (className) {
                TabsFragment::class.java.name -> TabsFragment(browserViewModel)
                DownloadsFragment::class.java.name -> DownloadsFragment(browserViewModel)
                else -> super.instantiate(classLoader, className)
            }
        }
        // The factory is assigned before super.onCreate because that call recreates saved
        // fragments. If it were assigned later, restored TabsFragment and DownloadsFragment
        // instances would go through the default factory without the view model.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)


        // The service's callback is a static slot that holds a reference to this activity until
        // onDestroy clears it. Updates come off the main thread, so the refresh is posted to the
        // UI thread.
        ServiceDownloads.downloadListener = object : ServiceDownloadsCallback {
            override fun onDownloadComplete() {
                runOnUiThread(DownloadCompletedSnackbar(this@MainActivity))
            }
        }

        // The observers are bound to this activity's lifecycle. They get values only while it is
        // at least started, and they are removed when it is destroyed.
        browserViewModel.loadedTabs.observe(this, TabsObserver(this))
        browserViewModel.tabsUpdate.observe(this, TabsLaunchObserver(this))
        browserViewModel.downloadRequested.observe(this, DownloadServiceObserver(this))
        // Set on every onCreate, recreation included, and only after the three observers above are
        // registered.
        browserViewModel.loadTrigger.value = true

        val testDeviceIds = listOf("YOUR_TEST_DEVICE_ID")
        // This configuration is global to the Mobile Ads SDK and applies to ad requests made after
        // it is set.
        MobileAds.setRequestConfiguration(
            RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
        )

    }

    /**
     * Handles only PERMISSION_REQUEST_CODE. Both grant and refusal are reported, then the welcome
     * popup is offered. It can be reached only after onStart asked for permission, which it does
     * only while write access is missing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Runtime permission results exist only from API 23, the same guard onStart uses.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (requestCode == PERMISSION_REQUEST_CODE) {
                // Only the first result is read, and in the request from onStart that slot is
                // WRITE_EXTERNAL_STORAGE. An empty array, which the platform delivers when the
                // request is interrupted, takes the refusal branch.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Each event is a one-entry map whose key comes from a string resource and
                    // whose value is empty. sendEventsBuffer sends it at once instead of waiting
                    // for the library's batching.
                    YandexMetrica.reportEvent(
                            this.getString(R.string.appmetrica_screen_main),
                            HashMap<String, Any>().apply {
                                put(this@MainActivity.getString(R.string.appmetrica_event_file_access_ok), "")

                            })

                    YandexMetrica.sendEventsBuffer()
                } else {

                    YandexMetrica.reportEvent(
                            this.getString(R.string.appmetrica_screen_main),
                            HashMap<String, Any>().apply {
                                put(this@MainActivity.getString(R.string.appmetrica_event_file_access_no), "")

                            })

                    YandexMetrica.sendEventsBuffer()
                }

                // Runs from the dialog's dismiss listener and posts CoinsIncrementTask on the main
                // looper 200 ms after the popup closes.
                val callback = object : FeedbackFormUtils.DismissCallback {
                    override fun onDismiss() {
                        Handler(Looper.getMainLooper()).postDelayed(CoinsIncrementTask(this@MainActivity), 200)
                    }
                }
                // The popup appears only while no date is stored under this key. The date is
                // written right after the dialog is shown, so a later permission answer skips the
                // popup.
                val dateShownFirstOpenAppPopup: String =
                    getSharedPreferences("Prefs", Context.MODE_PRIVATE).getString(
                        "dateShownFirstOpenAppPopup",
                        ""
                    )!!
                if (dateShownFirstOpenAppPopup.isEmpty()) {
                    val popupFirstOpenApp =
                        LayoutInflater.from(this).inflate(R.layout.popup_first_open_app, null, false)
                    val builder = AlertDialog.Builder(this)
                    builder.setView(popupFirstOpenApp)
                    // Returning true consumes every key, not just BACK. The dialog therefore
                    // cannot be closed with the system back key, and BACK is only reported, once
                    // per press, on its up event.
                    builder.setOnKeyListener { _, keyCode, event ->
                        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                            YandexMetrica.reportEvent(
                                getString(R.string.appmetrica_screen_main),
                                HashMap<String, Any>().apply {
                                    put(this@MainActivity.getString(R.string.appmetrica_event_welcome_system_back), "")
                                })
                            YandexMetrica.sendEventsBuffer()
                        }
                        true
                    }
                    // A dismiss by the gift button, or a cancel from a touch outside the dialog,
                    // lands here. Back cannot reach it because the key listener consumes that key.
                    builder.setOnDismissListener {
                        callback.onDismiss()
                    }

                    // The dialog is built before the button listener below so that the listener
                    // can dismiss it.
                    val popupFirstOpenAppAlert = builder.create()

                    // A VideoView draws on its own surface. Putting that surface on top keeps the
                    // video visible above the dialog's window.
                    popupFirstOpenApp.findViewById<VideoView>(R.id.popup_first_open_app_vv).setZOrderOnTop(
                        true
                    )
                    // An android.resource URI made of the package name and a raw resource id plays
                    // the bundled clip straight from the APK.
                    popupFirstOpenApp.findViewById<VideoView>(R.id.popup_first_open_app_vv).setVideoURI(
                        Uri.parse("android.resource://" + this.packageName + "/" + R.raw.vd_gift_opening)
                    )
                    val mediaController = MediaController(this)

                    popupFirstOpenApp.findViewById<VideoView>(R.id.popup_first_open_app_vv)
                        .setMediaController(mediaController)
                    // When the clip ends, the gift layout takes the video's place. Seeking to
                    // zero, starting and pausing leaves the player paused on its first frame.
                    popupFirstOpenApp.findViewById<VideoView>(R.id.popup_first_open_app_vv)
                        .setOnCompletionListener { mp ->
                            popupFirstOpenApp.findViewById<View>(R.id.popup_first_open_app_fl_gift).visibility = View.VISIBLE
                            popupFirstOpenApp.findViewById<View>(R.id.popup_first_open_app_vv).visibility = View.GONE
                            mp.seekTo(0)
                            mp.start()
                            mp.pause()
                        }
                    // Called before the dialog is shown. VideoView holds the start request until
                    // its surface and player are ready.
                    popupFirstOpenApp.findViewById<VideoView>(R.id.popup_first_open_app_vv).start()
                    popupFirstOpenApp.findViewById<Button>(R.id.popup_first_open_app_b_take_a_gift)
                        .setOnClickListener {
                            YandexMetrica.reportEvent(
                                getString(R.string.appmetrica_screen_alert),
                                HashMap<String, Any>(1).apply {
                                    put(this@MainActivity.getString(R.string.appmetrica_take_present_btn), "")
                                })
                            YandexMetrica.sendEventsBuffer()
                            popupFirstOpenAppAlert.dismiss()
                        }

                    // The window exists once the dialog is shown, and only then is its background
                    // made transparent so the layout's own shape shows.
                    popupFirstOpenAppAlert.show()
                    val window: Window? = popupFirstOpenAppAlert.window
                    if (window != null) {
                        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    }

                    // Calendar.MONTH counts from zero, so the 5th day of the third month is saved
                    // as 5.2 followed by the year. Only the presence of a stored value is checked.
                    val calendar = Calendar.getInstance()
                    val dateShown: String = (
                            calendar[Calendar.DAY_OF_MONTH].toString() +
                                    "." +
                                    calendar[Calendar.MONTH] +
                                    "." + calendar[Calendar.YEAR]
                            )
                    // apply() writes asynchronously, and the in-memory value is updated at once
                    // for the next read of this key.
                    getSharedPreferences("Prefs", Context.MODE_PRIVATE).edit().putString(
                        "dateShownFirstOpenAppPopup",
                        dateShown
                    ).apply()
                }
            }
        }
    }

    /**
     * Refreshes the coin count, which defaults to 0 when nothing is stored. KeyboardHider is
     * posted one second later on the main looper, and the Handler is not kept, so a pause within
     * that second does not cancel it.
     */
    override fun onResume() {
        super.onResume()
        val tvCoins = findViewById<TextView>(R.id.activity_main_header_tv_coins)
        tvCoins.text = getSharedPreferences("Prefs", Context.MODE_PRIVATE).getInt("coins", 0).toString()

        Handler(Looper.getMainLooper()).postDelayed(KeyboardHider(this), 1000)


    }


    /**
     * Listeners are attached again on every start, each replacing the one set before on the same
     * view.
     */
    override fun onStart() {
        super.onStart()


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Only write access is checked, but read access is asked for in the same request. The
            // answer arrives in onRequestPermissionsResult under PERMISSION_REQUEST_CODE.
            if (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(

                    arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"),
                    PERMISSION_REQUEST_CODE
                )
            }
        }
        // The header and bottom-bar listeners are small classes that each get this activity, so
        // they can call its public methods such as loadUrlOrSearch and the show methods.
        findViewById<TextView>(R.id.tabs_count).setOnClickListener(ReportingClickListener(this))

        findViewById<ImageView>(R.id.activity_main_header_iv_refresh).setOnClickListener(WebReloadListener(this))

        findViewById<LinearLayout>(R.id.activity_main_header_ll_coins).setOnClickListener(CoinsButtonListener(this))
        findViewById<ImageView>(R.id.activity_main_header_iv_show_settings).setOnClickListener(
            SettingsButtonListener(
                this
            )
        )

        findViewById<ImageView>(R.id.activity_main_header_iv_show_menu).setOnClickListener(InfoMenuListener(this))

        findViewById<EditText>(R.id.activity_main_header_et_url).setOnEditorActionListener(
            UrlSearchEditorListener(
                this
            )
        )
        findViewById<ImageView>(R.id.btn_home).setOnClickListener(SurfButtonClickListener(this))

        // onStart runs before onResume, so the count is already on screen before onResume reads it
        // again.
        val tvCoins = findViewById<TextView>(R.id.activity_main_header_tv_coins)
        tvCoins.text = getSharedPreferences("Prefs", Context.MODE_PRIVATE).getInt("coins", 0).toString()

    }

    /**
     * The download service is stopped only when an intent was stored. The static listener is
     * cleared before super.onDestroy, so the service no longer holds this activity.
     */
    override fun onDestroy() {
        downloadServiceIntent?.let { stopService(it) }
        ServiceDownloads.downloadListener = null
        super.onDestroy()
    }

    /**
     * Tab state is saved before the activity leaves the foreground. Clearing focus takes it off
     * the URL field.
     */
    override fun onPause() {
        updateTabStates()
        currentFocus?.clearFocus()
        super.onPause()
    }

    /**
     * Saved again on stop. Repeated calls overwrite the same tab fields.
     */
    override fun onStop() {
        updateTabStates()
        super.onStop()
    }

    fun loadUrlOrSearch(text: String) {
        var url = text
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "https://www.google.com/search?client=XPBrowser&q=${Uri.encode(text)}"
        }
        // clearCache(false) clears only the in-memory cache and leaves cached files on disk.
        browserViewModel.currentTabPage?.clearCache(false)
        browserViewModel.currentTabPage?.loadUrl(url)
        // A null view switches to the tabs fragment without analytics and without the screenshot
        // branch that a repeat tap takes.
        showTabs(null)
        mainFragment?.urlEditText?.setText("")
        mainFragment?.showTab(browserViewModel.selectedIndex)
        // The soft keyboard is hidden through whichever view still holds focus, and only if one
        // does.
        if (this.currentFocus != null) {
            val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

            imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }
    }

    /**
     * Copies the live web view's state into the tab model and republishes the tab list.
     */
    fun updateTabStates() {
        // update tabs data
        val viewModel = browserViewModel
        // Only the tab whose index equals tabIndex.value is refreshed. If that value is null or
        // out of range, no tab changes and the list is still republished.
        viewModel.tabs.forEachIndexed { index, tab ->
            if (index == viewModel.tabIndex.value) {
                val actWebView = tab.webView
                actWebView?.apply {
                    // The preview is the web view passed through captureViewBitmap and then
                    // encodeBitmapToBase64, and it is stored as a string.
                    tab.previewBlob = AppOpenAdsState.encodeBitmapToBase64(AppOpenAdsState.captureViewBitmap(this))
                    // A missing favicon, URL or title clears its field to an empty string, so the
                    // tab never keeps an older page's value. A tab without a web view only has its
                    // preview cleared.
                    favicon?.run {
                        tab.faviconBlob = AppOpenAdsState.encodeBitmapToBase64(this)
                    } ?: kotlin.run { tab.faviconBlob = "" }
                    url?.run {
                        tab.url = this
                    } ?: kotlin.run { tab.url = "" }
                    title?.run {
                        tab.title = this
                    } ?: kotlin.run { tab.title = "" }
                } ?: kotlin.run { tab.previewBlob = "" }

            }
        }
        // Assigns the same list object back so its observers run again.
        viewModel.tabList.value = viewModel.tabs
    }

    /**
     * Takes at most one screenshot of the whole screen, while browserViewModel.icon is null, then
     * saves tab state and raises tabsRequested.
     */
    fun captureTabsScreenshot() {
        if (browserViewModel.icon == null) {
            // The dimmer is hidden first so that it does not appear in the captured image.
            mainFragment?.dimmerLayout?.visibility = View.GONE
            browserViewModel.icon = findViewById<ConstraintLayout>(R.id.activity_main_cl_root)
                .run {
                    var resultBitmap: Bitmap? = null
                    isDrawingCacheEnabled = true
                    buildDrawingCache(true)
                    // The drawing cache can be null, for instance before layout or when the view
                    // is too large to cache. A blank 2x2 bitmap then stands in, so icon is never
                    // left null after this block.
                    resultBitmap = if (drawingCache == null)
                        Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)
                    else
                        Bitmap.createBitmap(drawingCache)
                    // The bitmap has already been created from the cache, so turning caching off
                    // here does not affect it.
                    isDrawingCacheEnabled = false
                    return@run resultBitmap
                }
        }
        updateTabStates()
        browserViewModel.tabsRequested = true
    }

    /**
     * Works in two separate steps: the first only reports the press under the current screen's
     * name, and the second decides what back does. It assumes mainFragment is set, because it is
     * dereferenced with !!.
     */
    override fun onBackPressed() {
        when {
            mainFragment!!.isWebVisible() -> {
                if (mainFragment!!.isQualityPanelVisible()) {
                    YandexMetrica.reportEvent(
                            getString(R.string.appmetrica_screen_download),
                            HashMap<String, Any>(1).apply {
                                put(this@MainActivity.getString(R.string.appmetrica_event_system_back_btn), "")
                            })

                    YandexMetrica.sendEventsBuffer()
                } else {
                    YandexMetrica.reportEvent(
                            getString(R.string.appmetrica_screen_surf),
                            HashMap<String, Any>(1).apply {
                                put(this@MainActivity.getString(R.string.appmetrica_event_system_back_btn), "")
                            })

                    YandexMetrica.sendEventsBuffer()
                }
            }
            else -> {
                YandexMetrica.reportEvent(
                        getString(R.string.appmetrica_screen_main),
                        HashMap<String, Any>(1).apply {
                            put(this@MainActivity.getString(R.string.appmetrica_event_system_back_btn), "")
                        })

                YandexMetrica.sendEventsBuffer()
            }
        }

        when {
            // With the quality panel open, back only closes the panel and its overlay and goes no
            // further.
            mainFragment!!.isQualityPanelVisible() -> {
                mainFragment!!.overlayView?.visibility = View.GONE
                mainFragment!!.qualityRoot?.visibility = View.GONE
            }
            else -> {
                // selectedIndex must be a valid index into tabs, or this lookup throws.
                val webView = browserViewModel.tabs[browserViewModel.selectedIndex].webView
                if (webView != null && webView.canGoBack()) {
                    val webBack = browserViewModel.currentTabPage?.copyBackForwardList()
                    // going back onto a blank page hides the web view
                    val idx = webBack?.currentIndex
                    idx?.let {
                        // For example, with history [about:blank, page] and currentIndex 1, entry
                        // 0 is blank, so the web view is hidden before going back to it.
                        if (it > 0 && webBack.getItemAtIndex(it - 1).url == "about:blank") {
                            mainFragment?.hideWebView(this)
                        }
                    }
                    // With no history to go back to, the default handling finishes the activity.
                    browserViewModel.currentTabPage?.goBack()
                } else super.onBackPressed()
            }
        }
    }

    /**
     * Shows the downloads-in-progress screen, highlights its bottom-bar item and refreshes the
     * storage line.
     */
    fun showProgress(view: View?) {
        currentScreen = 1
        // Analytics are sent only for taps, which pass a view. Calls with null switch screens
        // silently. The screen name depends on whether the web view and the quality panel are
        // visible.
        view?.also {
            if (mainFragment!!.isWebVisible()) {
                if (mainFragment!!.isQualityPanelVisible()) {
                    YandexMetrica.reportEvent(
                            getString(R.string.appmetrica_screen_download),
                            HashMap<String, Any>().apply {
                                put(this@MainActivity.getString(R.string.appmetrica_process_process_screen_btn), "")

                            })

                    YandexMetrica.sendEventsBuffer()
                } else {
                    YandexMetrica.reportEvent(
                            getString(R.string.appmetrica_screen_surf),
                            HashMap<String, Any>().apply {
                                put(this@MainActivity.getString(R.string.appmetrica_process_process_screen_btn), "")
                            })

                    YandexMetrica.sendEventsBuffer()
                }


            } else {

                YandexMetrica.reportEvent(
                        getString(R.string.appmetrica_screen_main),
                        HashMap<String, Any>().apply {
                            put(this@MainActivity.getString(R.string.appmetrica_process_process_screen_btn), "")
                        })

                YandexMetrica.sendEventsBuffer()
            }

        }
        // The swap uses commit(), so it runs asynchronously, and it throws if called after the
        // activity's state has been saved.
        progressFragment?.also {
            supportFragmentManager.beginTransaction().apply {
                setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                replace(R.id.fragment_container, it)
                commit()
            }
        }
        // The downloads and videos screens use a plain white bar, while showTabs sets a drawable
        // background instead.
        findViewById<LinearLayout>(R.id.activity_main_bottom_nav_ll_root).setBackgroundColor(Color.WHITE)

        findViewById<LinearLayout>(R.id.nav_menu_tabs).background = null
        findViewById<TextView>(R.id.nav_title_tabs).visibility = View.GONE
        findViewById<LinearLayout>(R.id.nav_menu_downloads).setBackgroundResource(R.drawable.bg_bottom_nav)
        findViewById<TextView>(R.id.nav_title_downloads).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.nav_menu_videos).background = null
        findViewById<TextView>(R.id.nav_title_videos).visibility = View.GONE

        // Shows free and total storage, but only when write permission is held.
        updateStorageInfo()
    }

    /**
     * Shows the finished-videos screen the same way showProgress shows downloads, with its own
     * analytics key.
     */
    fun showFinished(view: View?) {
        currentScreen = 2
        view?.also {
            if (mainFragment!!.isWebVisible()) {
                if (mainFragment!!.isQualityPanelVisible()) {
                    YandexMetrica.reportEvent(
                            getString(R.string.appmetrica_screen_download),
                            HashMap<String, Any>().apply {
                                put(this@MainActivity.getString(R.string.appmetrica_finished_finished_screen_btn), "")
                            })

                    YandexMetrica.sendEventsBuffer()
                } else {
                    YandexMetrica.reportEvent(
                            getString(R.string.appmetrica_screen_surf),
                            HashMap<String, Any>().apply {
                                put(this@MainActivity.getString(R.string.appmetrica_finished_finished_screen_btn), "")
                            })

                    YandexMetrica.sendEventsBuffer()
                }
            } else {
                YandexMetrica.reportEvent(
                        getString(R.string.appmetrica_screen_main),
                        HashMap<String, Any>().apply {
                            put(this@MainActivity.getString(R.string.appmetrica_finished_finished_screen_btn), "")
                        })

                YandexMetrica.sendEventsBuffer()
            }
        }
        finishedFragment?.also {
            supportFragmentManager.beginTransaction().apply {
                setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                replace(R.id.fragment_container, it)
                commit()
            }
            // The new-downloads flag is reset only when the fragment is actually shown.
            ServiceDownloads.hasNewDownloads = false
        }

        findViewById<LinearLayout>(R.id.activity_main_bottom_nav_ll_root).setBackgroundColor(Color.WHITE)

        findViewById<LinearLayout>(R.id.nav_menu_tabs).background = null
        findViewById<TextView>(R.id.nav_title_tabs).visibility = View.GONE
        findViewById<LinearLayout>(R.id.nav_menu_downloads).background = null
        findViewById<TextView>(R.id.nav_title_downloads).visibility = View.GONE
        findViewById<LinearLayout>(R.id.nav_menu_videos).setBackgroundResource(R.drawable.bg_bottom_nav)
        findViewById<TextView>(R.id.nav_title_videos).visibility = View.VISIBLE
        updateStorageInfo()
    }

    /**
     * A tap on the tabs button while the tabs screen is already showing (currentScreen 0) captures
     * a screenshot and asks for the tab switcher, without changing fragments.
     */
    fun showTabs(view: View?) {
        if (view != null && currentScreen == 0) {
            captureTabsScreenshot()
            return
        } else if (view != null) {
            if (mainFragment!!.isWebVisible()) {
                YandexMetrica.reportEvent(
                        getString(R.string.appmetrica_screen_surf),
                        HashMap<String, Any>().apply {
                            put(this@MainActivity.getString(R.string.appmetrica_event_tabs_btn), "")
                        })
                YandexMetrica.sendEventsBuffer()
            } else {
                YandexMetrica.reportEvent(
                        getString(R.string.appmetrica_screen_main),
                        HashMap<String, Any>().apply {
                            put(this@MainActivity.getString(R.string.appmetrica_tabs_main_screen_btn), "")
                        })
                YandexMetrica.sendEventsBuffer()
            }
        }
        // Reached on the first tap from another screen and on every null-view call, such as the
        // one from loadUrlOrSearch.
        currentScreen = 0
        mainFragment?.also {
            supportFragmentManager.beginTransaction().apply {
                setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                replace(R.id.fragment_container, it)
                commit()
            }
        }

        findViewById<LinearLayout>(R.id.activity_main_bottom_nav_ll_root).setBackgroundResource(R.drawable.bcg_white_top_part_rect)

        findViewById<LinearLayout>(R.id.nav_menu_tabs).setBackgroundResource(R.drawable.bg_bottom_nav)
        findViewById<TextView>(R.id.nav_title_tabs).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.nav_menu_downloads).background = null
        findViewById<TextView>(R.id.nav_title_downloads).visibility = View.GONE
        findViewById<LinearLayout>(R.id.nav_menu_videos).background = null
        findViewById<TextView>(R.id.nav_title_videos).visibility = View.GONE
        // The storage line belongs only to the downloads and videos screens, so it is hidden here.
        findViewById<LinearLayout>(R.id.layout_storage_info).visibility = View.GONE
    }


    companion object {
        // The storage request in onStart and its answer in onRequestPermissionsResult use this code.
        const val PERMISSION_REQUEST_CODE = 0
    }

    /**
     * If write permission is missing, it returns early and leaves the storage line's visibility as
     * it was.
     */
    fun updateStorageInfo() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED)
                return
        }
        // Reads the EXTERNAL_STORAGE environment path. If that variable is unset, nothing changes
        // on screen.
        System.getenv("EXTERNAL_STORAGE")?.apply {
            // freeSpace counts all unallocated bytes on the volume. Formatter picks the units for
            // both values, so the line reads like "Available 1.61 GB out of ...".
            val freeSpace = File(this).freeSpace
            val totalSpace = File(this).totalSpace
            val text =
                "Available ${Formatter.formatFileSize(
                    this@MainActivity,
                    freeSpace
                )} out of ${Formatter.formatFileSize(this@MainActivity, totalSpace)}"
            findViewById<TextView>(R.id.text_storage_info).text = text
            findViewById<LinearLayout>(R.id.layout_storage_info).apply {
                visibility = View.VISIBLE
            }
        }
    }


}
