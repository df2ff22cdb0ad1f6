/*
 * Configures a WebView for browsing in the app, shows page dialogs and permission requests to the
 * user, blocks ad hosts, hands non-web links to other apps and extracts video URLs from pages.
 * When a page finishes, onPageFinished matches its URL against a fixed list of host strings and
 * injects JavaScript that sends the page's HTML back through the "JSI" bridge to a per-site parse
 * method in JsBridge. Each parse method, like detectedCurrentPlayingVisibleVideo, posts a runnable
 * to MainActivity's UI thread with what it found. mContext and utilBlockAds are lateinit and must
 * be set before any callback fires, and mContext is cast to MainActivity or Activity throughout.
 */
package app.webview

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.view.ContextMenu
import android.view.View
import android.webkit.CookieManager
import android.webkit.GeolocationPermissions
import android.webkit.JavascriptInterface
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.model.VideoInfo
import app.dialog.AdBlockUtil
import com.brarinia.videodownloader.R
import com.brarinia.videodownloader.ui.main.MainActivity
import java.io.ByteArrayInputStream
import java.net.MalformedURLException
import java.net.URISyntaxException
import java.net.URL

class CustomWebView : WebView, View.OnCreateContextMenuListener {
    /**
     * Cast to MainActivity in most callbacks and to Activity in the dialog ones, so any other kind
     * of Context makes those callbacks throw ClassCastException; reading it before it is assigned
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context
    /**
     * Consulted for every request URL while ad blocking is on, so it must be assigned before the
     * first real page load.
     */
    lateinit var utilBlockAds: AdBlockUtil

    /**
     * Both clients are installed before the first loadUrl, so even the initial blank load goes
     * through them.
     */
    constructor(context: Context) : super(context) {

        webViewClient = getMyWebViewClient()
        webChromeClient = getMyWebChromeClient()
        loadUrl("about:blank")

        setOnCreateContextMenuListener(this)
        // Together with the empty onCreateContextMenu below, long presses on the page produce no
        // context menu.
        isLongClickable = false
        val currentApiVersion = Build.VERSION.SDK_INT

        // Pages loaded from file URLs cannot use script to reach other origins or other files,
        // while allowFileAccess further down still lets the view itself open file URLs.
        settings.allowUniversalAccessFromFileURLs = false
        settings.allowFileAccessFromFileURLs = false
        if (currentApiVersion >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // function available with API 17 and up
            settings.mediaPlaybackRequiresUserGesture = false
        }

        // With a wide viewport the page's viewport meta tag sets the layout width, and with
        // overview mode off a wide page is not zoomed out to fit the screen on first load.
        settings.loadWithOverviewMode = false
        settings.useWideViewPort = true

        // The injected scripts and the JsBridge callbacks depend on JavaScript being on.
        settings.javaScriptEnabled = true

        // Pinch zoom works, while the on-screen zoom buttons are hidden by displayZoomControls
        // below.
        settings.builtInZoomControls = true
        // pluginState is only touched below KitKat; on newer versions the line is skipped.
        if (currentApiVersion < Build.VERSION_CODES.KITKAT)
            settings.pluginState = WebSettings.PluginState.ON
        settings.setSupportZoom(true)

        settings.displayZoomControls = false

        // Pages may ask for new windows and script may open them without a user gesture.
        settings.setSupportMultipleWindows(true)
        settings.javaScriptCanOpenWindowsAutomatically = true

        settings.allowFileAccess = true

        settings.allowContentAccess = true

        settings.setGeolocationEnabled(true)

        settings.loadsImagesAutomatically = true
        settings.databaseEnabled = true


        // A cached copy is used even when it has expired; the network is only hit when nothing is
        // cached.
        settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        settings.domStorageEnabled = true
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL

        settings.defaultTextEncodingName = "utf-8"
        // Reads the "isSavePasswords" flag from the "Prefs" file, defaulting to true when the key
        // has never been written.
        settings.savePassword =
            this.context.getSharedPreferences("Prefs", Context.MODE_PRIVATE)
                .getBoolean("isSavePasswords", true)
        // On API 21 and up the same "isSavePasswords" flag, default true, also decides whether
        // this view accepts third-party cookies.
        if (currentApiVersion >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(
                this,
                this.context.getSharedPreferences("Prefs", Context.MODE_PRIVATE)
                    .getBoolean("isSavePasswords", true)
            )
        }
        // Scripts reach the bridge as window.JSI, and only its @JavascriptInterface methods are
        // callable from the page.
        addJavascriptInterface(JsBridge(), "JSI")
    }

    /**
     * Builds the chrome client whose dialogs all use mContext, so they need a live Activity.
     */
    private fun getMyWebChromeClient(): WebChromeClient {
        return object : WebChromeClient() {
            override fun onGeolocationPermissionsShowPrompt(
                origin: String?, callback: GeolocationPermissions.Callback?
            ) {
                // The OS permission request is only issued and not awaited; the in-app dialog
                // below opens right away, and its answer alone is passed to the page.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //>= 23
                    (mContext as MainActivity).requestPermissions(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ), 1 // not MainActivity.PERMISSION_REQUEST_CODE, which is the storage request
                    )
                }
                // The page gets the location only when the user allows it, and only this time.
                askUser(origin, R.string.page_asks_for_location) { allow ->
                    callback!!.invoke(origin, allow, false)
                }
            }

            /** Asks the user about a page's request; answer gets true only for OK. */
            fun askUser(title: String?, message: Int, answer: (Boolean) -> Unit) {
                // Each exit of the dialog calls answer exactly once: OK gives true, while Cancel,
                // Back or a tap outside give false; when the Activity is finishing no dialog is
                // built and answer(false) runs at once, so the page's request is never left
                // pending.
                val b = AlertDialog.Builder(mContext)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(true)
                    .setOnCancelListener {
                        // Since the dialog is cancelable, this listener covers the Back key and
                        // taps outside it.
                        answer(false)
                    }
                    .setPositiveButton(android.R.string.ok) { dialog, i ->
                        answer(true)
                    }
                    .setNegativeButton(android.R.string.cancel) { dialog, i ->
                        answer(false)
                    }
                // A dialog shown on a finishing Activity would attach to a window that is going
                // away, so the request is answered with a refusal instead.
                if (!(mContext as Activity).isFinishing)
                    b.show()
                else
                    answer(false)
            }

            /**
             * Returning true tells the WebView the app owns this alert, so the page's script stays
             * blocked until result is confirmed or cancelled; the title is the page's title.
             */
            override fun onJsAlert(
                view: WebView?, url: String?, message: String?, result: JsResult?
            ): Boolean {
                val b = AlertDialog.Builder(mContext)
                    .setTitle(view!!.title)
                    .setMessage(message)
                    .setOnCancelListener {
                        result?.cancel()
                    }
                    .setPositiveButton(android.R.string.ok) { dialog, i ->
                        result?.confirm()
                    }
                b.create()
                if (!(mContext as Activity).isFinishing)
                    b.show()
                else
                    result?.cancel()
                return true
            }

            /**
             * Confirming lets the page unload and navigation continue, while cancelling keeps the
             * current page open.
             */
            override fun onJsBeforeUnload(
                view: WebView, url: String,
                message: String, result: JsResult
            ): Boolean {

                val b = AlertDialog.Builder(mContext)
                    .setTitle(view.title)
                    .setMessage(message)
                    .setCancelable(true)
                    .setOnCancelListener {
                        result.cancel()
                    }
                    .setPositiveButton(android.R.string.ok) { dialog, i ->
                        result.confirm()
                    }
                    .setNegativeButton(android.R.string.cancel) { dialog, i ->
                        result.cancel()
                    }
                b.create()
                if (!(mContext as Activity).isFinishing)
                    b.show()
                else
                    result.cancel()
                return true
            }

            /**
             * confirm() makes the page's confirm() call return true, and cancel() makes it return
             * false.
             */
            override fun onJsConfirm(
                view: WebView, url: String, message: String, result: JsResult
            ): Boolean {
                val b = AlertDialog.Builder(mContext)
                    .setTitle(view.title)
                    .setMessage(message)
                    .setCancelable(true)
                    .setOnCancelListener {
                        result.cancel()
                    }
                    .setPositiveButton(android.R.string.ok) { dialog, i ->
                        result.confirm()
                    }
                    .setNegativeButton(android.R.string.cancel) { dialog, i ->
                        result.cancel()
                    }
                b.create()
                if (!(mContext as Activity).isFinishing)
                    b.show()
                else
                    result.cancel()
                return true
            }


            /**
             * The EditText starts with the page's default value; OK hands its current text back to
             * the page's prompt() call, while Cancel or dismissal give the page null.
             */
            override fun onJsPrompt(
                view: WebView?,
                url: String?,
                message: String?,
                defaultValue: String?,
                result: JsPromptResult?
            ): Boolean {
                val input = EditText(mContext)
                val b = AlertDialog.Builder(mContext)
                    .setView(input)
                    .setMessage(message)
                input.setText(defaultValue)
                b.setTitle(view!!.title)
                    .setCancelable(true)
                    .setOnCancelListener {
                        result?.cancel()
                    }
                    .setPositiveButton(android.R.string.ok) { dialog: DialogInterface, i: Int ->
                        result?.confirm(
                            input.text.toString()
                        )
                    }
                    .setNegativeButton(android.R.string.cancel) { dialog: DialogInterface, i: Int ->
                        result?.cancel()
                    }
                b.create()
                if (!(mContext as Activity).isFinishing)
                    b.show()
                else
                    result?.cancel()
                return true
            }


            /**
             * The dialog is started through runOnUiThread because this callback may not arrive on
             * the UI thread; on versions below API 21 the method does nothing at all.
             */
            override fun onPermissionRequest(request: PermissionRequest?) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //>=21
                    (mContext as MainActivity).runOnUiThread {
                        // What the page asks for is granted only when the user allows it.
                        askUser(request!!.origin.toString(), R.string.page_asks_for_media) { allow ->
                            if (allow) request.grant(request.resources) else request.deny()
                        }
                    }
                }

            }

            /**
             * On each progress step, as long as there are tabs and selectedIndex is below
             * tabCount, the URL bar is rewritten with the selected tab's URL, which may belong to
             * a different view than the one reporting progress.
             */
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)

                if (!(mContext as MainActivity).browserViewModel.tabs.isEmpty()) {
                    val index = (mContext as MainActivity).browserViewModel.selectedIndex
                    if (index < (mContext as MainActivity).browserViewModel.tabCount) {
                        val editText = (mContext as MainActivity).findViewById<EditText>(R.id.activity_main_header_et_url)
                        editText.setText((mContext as MainActivity).browserViewModel.currentTabPage?.url)
                    }
                }

            }
        }
    }


    /**
     * Builds the view client that handles ad blocking, link routing and the per-site HTML
     * extraction.
     */
    private fun getMyWebViewClient(): WebViewClient {
        return object : WebViewClient() {
            /**
             * For URLs containing the host string tested here the download option is shown as
             * disabled, and for every page start the download button is reset through
             * ClearDownloadButtonRunnable.
             */
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                if (url?.contains("xvideos.com") == true) {
                    (mContext as MainActivity).mainFragment?.showDownloadDisabled()
                }
                (mContext as MainActivity).runOnUiThread(ClearDownloadButtonRunnable(this@CustomWebView))
            }


            /**
             * Returns an empty response for blocked hosts and otherwise defers to the default
             * handling; a null URL or "isBlockAds" set to false (the default is true) skips the
             * check entirely.
             */
            override fun shouldInterceptRequest(
                view: WebView?,
                url: String?
            ): WebResourceResponse? {
                val isBlockAds = if (url != null) {
                    mContext.getSharedPreferences(
                        "Prefs",
                        Context.MODE_PRIVATE
                    ).getBoolean("isBlockAds", true)
                } else {
                    false
                }
                if (isBlockAds) {
                    var blockDomain = false
                    // A URL that java.net.URL cannot parse leaves blockDomain false, so the
                    // request goes through unblocked.
                    try {
                        val myUrl = URL(url)
                        blockDomain = utilBlockAds.isBlockedDomain(myUrl.host)
                    } catch (ignored: MalformedURLException) {
                    }

                    if (blockDomain) {
                        // The counter is read and then written back incremented, for example from
                        // 41 to 42, and apply() saves it asynchronously.
                        mContext.getSharedPreferences(
                            utilBlockAds.prefsTitle,
                            Context.MODE_PRIVATE
                        )
                            .edit().putInt(
                                utilBlockAds.blockedCountKey,
                                mContext.getSharedPreferences(
                                    utilBlockAds.prefsTitle,
                                    Context.MODE_PRIVATE
                                )
                                    .getInt(
                                        utilBlockAds.blockedCountKey,
                                        0
                                    ) + 1
                            ).apply()
                        // An empty text/plain body answers the request, so it never reaches the
                        // network.
                        val result = WebResourceResponse(
                            "text/plain", "utf-8",
                            ByteArrayInputStream("".toByteArray())
                        )
                        return result
                    }
                }
                return super.shouldInterceptRequest(view, url)
            }

            /**
             * The newer overload only turns the request into its URL string and delegates, so both
             * API levels share the same blocking logic.
             */
            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                return shouldInterceptRequest(view, request!!.url.toString())
            }

            /**
             * For a main-frame http link, handleUri calls loadUrl itself and returns true, which
             * replaces the WebView's own navigation with an explicit load.
             */
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // A subframe's navigation stays in its frame; the main frame's goes through handleUri.
                return request!!.isForMainFrame && handleUri(view as CustomWebView, request.url)
            }

            /**
             * The older overload has no frame information, so every URL, subframes included, goes
             * through handleUri.
             */
            @Suppress("OverridingDeprecatedMember")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return handleUri(view as CustomWebView, Uri.parse(url))
            }


            /**
             * Known schemes become intents for other apps, and anything else, including a URI with
             * no scheme, is loaded in this view. The method returns true in every case except an
             * intent: URI that fails to parse, which returns false so the WebView handles it
             * itself.
             */
            fun handleUri(view: CustomWebView, uri: Uri): Boolean {
                if (uri.scheme != null) {
                    if (uri.scheme == "market") {
                        val launchPlayStore = Intent(Intent.ACTION_VIEW)
                        launchPlayStore.data = uri

                        // NEW_TASK is set because the view's context is used to start the
                        // activity, and a non-Activity context requires it.
                        launchPlayStore.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // When no app resolves the intent, nothing is started but true is still
                        // returned, so the link is dropped rather than shown as an error page.
                        if (launchPlayStore.resolveActivity(context.packageManager) != null) {
                            context.startActivity(launchPlayStore)
                        }
                        return true
                    } else if (uri.scheme == "mailto") {

                        // A mailto: link opens a compose screen with an empty subject and a body
                        // that ends with the app's name and its store page address.
                        val emailIntent = Intent(Intent.ACTION_SENDTO, uri)
                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "")
                        emailIntent.putExtra(
                            Intent.EXTRA_TEXT,
                            "\n\n---\n" + context.getString(R.string.app_name) + "\nhttps://play.google.com/store/apps/details?id=" + context.packageName
                        )
                        emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        if (emailIntent.resolveActivity(context.packageManager) != null) {
                            context.startActivity(emailIntent)
                        }
                        return true
                    } else if (uri.scheme == "tel") {
                        // For example, tel:123 opens the dialer with that number filled in but
                        // does not place the call.
                        val dialIntent = Intent(Intent.ACTION_DIAL)
                        dialIntent.data = uri
                        dialIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        if (dialIntent.resolveActivity(context.packageManager) != null) {
                            context.startActivity(dialIntent)
                        }
                        return true
                    } else if (uri.scheme == "geo") {
                        val geoIntent = Intent(Intent.ACTION_VIEW)
                        geoIntent.data = uri
                        geoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        if (geoIntent.resolveActivity(context.packageManager) != null) {
                            context.startActivity(geoIntent)
                        }
                        return true
                    } else if (uri.scheme == "intent") {
                        try {
                            // The URI is parsed as an intent: URI, then the intent is limited to
                            // browsable activities, and its explicit component and selector are
                            // cleared so only ordinary intent resolution picks the target.
                            val intent =
                                Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME)
                            intent.addCategory(Intent.CATEGORY_BROWSABLE)
                            intent.component = null
                            intent.selector = null
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            if (intent.resolveActivity(context.packageManager) != null) {
                                context.startActivity(intent)
                            }
                            return true
                        } catch (e: URISyntaxException) {
                            return false
                        }

                    } else if (uri.scheme == "rtsp") {
                        // rtsp: streams are handed to whichever app can view them.
                        val grabPlayIntent = Intent(Intent.ACTION_VIEW, uri)
                        grabPlayIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        if (grabPlayIntent.resolveActivity(context.packageManager) != null) {
                            context.startActivity(grabPlayIntent)
                        }
                        return true
                    }
                }

                // Let webview handle the URL
                view.loadUrl(uri.toString())
                return true
            }


            /**
             * Adds nothing to the default behaviour.
             */
            override fun onLoadResource(view: WebView?, url: String?) {
                super.onLoadResource(view, url)
            }

            // Hands the page's HTML to the matching site parser of JsBridge
            override fun onPageFinished(view: WebView?, url: String?) {
                // Conditions are tested in order and the first substring match wins, anywhere in
                // the URL including its query. The injected script wraps the html element's
                // innerHTML in html tags and passes it, together with the URL as a single-quoted
                // string, to the matching JSI parse method; trimIndent only strips the shared
                // indentation.
                super.onPageFinished(view, url)
                if (url?.contains("xvideos.com") == true) {
                    loadUrl(
                        (" javascript:\n" +
                                "                    window.JSI.parseXvideos('<html>' + document.getElementsByTagName('html')[0].innerHTML + '</html>', '" + url + "');\n" +
                                "                    ").trimIndent()
                    )
                } else if (url?.contains("redwap2.com") == true) {
                    loadUrl(
                        (" javascript:\n" +
                                "                    window.JSI.parseRedwap('<html>' + document.getElementsByTagName('html')[0].innerHTML + '</html>', '" + url + "');\n" +
                                "                    ").trimIndent()
                    )
                } else if (url?.contains("sikwap.mobi") == true) {
                    loadUrl(
                        (" javascript:\n" +
                                "                    window.JSI.parseSikwap('<html>' + document.getElementsByTagName('html')[0].innerHTML + '</html>', '" + url + "');\n" +
                                "                    ").trimIndent()
                    )
                } else if (url?.contains("www.pornvideoshd.net") == true) {
                    loadUrl(
                        (" javascript:\n" +
                                "                    window.JSI.parsePornvideoshd('<html>' + document.getElementsByTagName('html')[0].innerHTML + '</html>', '" + url + "');\n" +
                                "                    ").trimIndent()
                    )
                } else if (url?.contains("www.fullxxxvideos.net") == true) {
                    loadUrl(
                        (" javascript:\n" +
                                "                    window.JSI.parseFullxxxvideos('<html>' + document.getElementsByTagName('html')[0].innerHTML + '</html>', '" + url + "');\n" +
                                "                    ").trimIndent()
                    )
                } else if (url?.contains("xxr.mobi") == true) {
                    loadUrl(
                        (" javascript:\n" +
                                "                    window.JSI.parseXxr('<html>' + document.getElementsByTagName('html')[0].innerHTML + '</html>', '" + url + "');\n" +
                                "                    ").trimIndent()
                    )
                } else if (url?.contains("www.pornfuck.net") == true) {
                    loadUrl(
                        (" javascript:\n" +
                                "                    window.JSI.parsePornfuck('<html>' + document.getElementsByTagName('html')[0].innerHTML + '</html>', '" + url + "');\n" +
                                "                    ").trimIndent()
                    )
                } else if (url?.contains("www.xxxlucah.com") == true) {
                    loadUrl(
                        (" javascript:\n" +
                                "                    window.JSI.parseXxxlucah('<html>' + document.getElementsByTagName('html')[0].innerHTML + '</html>', '" + url + "');\n" +
                                "                    ").trimIndent()
                    )
                } else if (url?.contains("kompoz2.com") == true) {
                    loadUrl(
                        (" javascript:\n" +
                                "                    window.JSI.parseKompoz('<html>' + document.getElementsByTagName('html')[0].innerHTML + '</html>', '" + url + "');\n" +
                                "                    ").trimIndent()
                    )
                } else if (url?.contains("tube.nu") == true) {
                    loadUrl(
                        (" javascript:\n" +
                                "                    window.JSI.parseTube('<html>' + document.getElementsByTagName('html')[0].innerHTML + '</html>', '" + url + "');\n" +
                                "                    ").trimIndent()
                    )
                }
            }

            /**
             * Only the default handling runs, which cancels loads that hit a certificate error.
             */
            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                super.onReceivedSslError(view, handler, error)
            }
        }
    }

    /**
     * Adds play and pause listeners to the video elements that exist when it is called, so videos
     * inserted later are not covered, and each call adds another set of listeners. On play, a
     * blob: source is reported as "ErrorUrlParsing" because that address only exists inside the
     * page; on pause, currentSrc is reported as is.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun getCurrentPlayingVisibleVideo() {
        loadUrl(
            "javascript:\n" +
                    "var addEventTimeUpdate = function(video) {\n" +
                    "    video.addEventListener(\"play\", function() {\n" +
                    "        if (video.currentSrc.indexOf('blob') > -1) {\n" +
                    "            window.JSI.detectedCurrentPlayingVisibleVideo(\"ErrorUrlParsing\");\n" +
                    "        } else {\n" +
                    "            window.JSI.detectedCurrentPlayingVisibleVideo(video.currentSrc);\n" +
                    "        }\n" +
                    "    });\n" +
                    "    video.addEventListener(\"pause\", function() {\n" +
                    "        window.JSI.detectedCurrentPlayingVisibleVideo(video.currentSrc);\n" +
                    "    });\n" +
                    "};\n" +
                    "var urlVideo = \"\";\n" +
                    "var videos = document.getElementsByTagName(\"video\");\n" +
                    "for (video of videos) {\n" +
                    "    addEventTimeUpdate(video);\n" +
                    "}"
        )
    }

    /**
     * For each div whose data-sigil contains "inlineVideo", its data-store JSON gives a src. A
     * click reports that src right away and attaches listeners to the div's direct video children
     * again after 2000 ms, and children already present get listeners at once. timeupdate fires
     * repeatedly during playback, so the same src is reported many times, and a data-store that is
     * not valid JSON throws and stops the loop for the rest of the divs.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun getVideoFromFacebook() {
        loadUrl("javascript:\n" +
                "var addEventTimeUpdate = function(video, url) {\n" +
                "    video.addEventListener(\"timeupdate\", function() {\n" +
                "        window.JSI.detectedCurrentPlayingVisibleVideo(url);\n" +
                "    });\n" +
                "};\n" +
                "var addOnClickDivToVideoChild = function(div, url) {\n" +
                "    var childs = div.childNodes;\n" +
                "    for (var i = 0; i < childs.length; i++) {\n" +
                "        if (childs[i].tagName === \"VIDEO\") {\n" +
                "            addEventTimeUpdate(childs[i], url);\n" +
                "        }\n" +
                "    }\n" +
                "};\n" +
                "var addOnClick = function(div, url) {\n" +
                "    var funcClick = function(event) {\n" +
                "        window.JSI.detectedCurrentPlayingVisibleVideo(url);\n" +
                "        setTimeout(function() {\n" +
                "            addOnClickDivToVideoChild(div, url);\n" +
                "        }, 2000);\n" +
                "    };\n" +
                "    div.addEventListener(\"click\", funcClick);\n" +
                "};\n" +
                "var el = document.querySelectorAll('div[data-sigil]');\n" +
                "for (var i = 0; i < el.length; i++) {\n" +
                "    var sigil = el[i].dataset.sigil;\n" +
                "    if (sigil.indexOf('inlineVideo') > -1) {\n" +
                "        var jsonData = JSON.parse(el[i].dataset.store);\n" +
                "        addOnClick(el[i], jsonData['src']);\n" +
                "        addOnClickDivToVideoChild(el[i], jsonData['src']);\n" +
                "    }\n" +
                "}")
    }


    /**
     * Left empty, so no menu items are ever added.
     */
    @SuppressLint("HandlerLeak")
    override fun onCreateContextMenu(contextMenu: ContextMenu?, view: View?, extra: ContextMenu.ContextMenuInfo?) {
    }


    /**
     * The WebView calls these methods on a background thread, which is why every result is passed
     * to the UI through runOnUiThread.
     */
    inner class JsBridge {

        @JavascriptInterface
        fun detectedCurrentPlayingVisibleVideo(url: String?) {
            // URLs containing this host string are ignored here, and any other URL, null included,
            // is passed to UrlSubmitTask.
            if (url?.contains("xvideos.com") == true) {
                return
            }
            (mContext as MainActivity).runOnUiThread(UrlSubmitTask(url, this@CustomWebView))
        }

        // Parsing Fullxxxvideos
        @JavascriptInterface
        fun parseFullxxxvideos(html: String?, url: String?) {
            if (html == null)
                return
            val parts = html.split("<meta property=\"og:video:url\" content=\"")
            for (part in parts) {
                if (!part.contains(".mp4"))
                    continue
                val mp4Parts = part.split("\"")
                for (mp4Part in mp4Parts) {
                    if (mp4Part.contains(".mp4")) {
                        (mContext as MainActivity).runOnUiThread(FullxxxvideosUrlRunnable(this@CustomWebView, mp4Part))
                        return
                    }
                }
            }
        }
        // Parsing Kompoz
        @JavascriptInterface
        fun parseKompoz(html: String?, url: String?) {
            if (html == null) {
                return
            }
            // Uses the same first-match scan as parseFullxxxvideos, with the same og:video:url
            // marker.
            val parts = html.split("<meta property=\"og:video:url\" content=\"")
            for (part in parts) {
                if (!part.contains(".mp4"))
                    continue
                val mp4Parts = part.split("\"")
                for (mp4Part in mp4Parts) {
                    if (mp4Part.contains(".mp4")) {
                        (mContext as MainActivity).runOnUiThread(KompozUrlRunnable(this@CustomWebView, mp4Part))
                        return
                    }
                }
            }
        }
        // Parsing Pornfuck
        @JavascriptInterface
        fun parsePornfuck(html: String?, url: String?) {
            if (html == null)
                return
            // Uses the same first-match scan and marker as parseFullxxxvideos.
            val parts = html.split("<meta property=\"og:video:url\" content=\"")
            for (part in parts) {
                if (!part.contains(".mp4"))
                    continue
                val mp4Parts = part.split("\"")
                for (mp4Part in mp4Parts) {
                    if (mp4Part.contains(".mp4")) {
                        (mContext as MainActivity).runOnUiThread(PornfuckUrlRunnable(this@CustomWebView, mp4Part))
                        return
                    }
                }
            }
        }
        // Parsing Pornvideoshd
        @JavascriptInterface
        fun parsePornvideoshd(html: String?, url: String?) {
            if (html == null)
                return
            // Uses the same scan, but splits on a link element with rel video_src, so the href
            // value is what gets posted.
            val parts = html.split("<link rel=\"video_src\" href=\"")
            for (part in parts) {
                if (!part.contains(".mp4"))
                    continue
                val mp4Parts = part.split("\"")
                for (mp4Part in mp4Parts) {
                    if (mp4Part.contains(".mp4")) {
                        (mContext as MainActivity).runOnUiThread(PornvideoshdUrlRunnable(this@CustomWebView, mp4Part))
                        return
                    }
                }
            }
        }

        // Parsing Redwap
        @JavascriptInterface
        fun parseRedwap(html: String?, url: String?) {
            if (html == null)
                return

            // Uses the same first-match scan and marker as parseFullxxxvideos.
            val parts = html.split("<meta property=\"og:video:url\" content=\"")
            for (part in parts) {
                if (!part.contains(".mp4"))
                    continue
                val mp4Parts = part.split("\"")
                for (mp4Part in mp4Parts) {
                    if (mp4Part.contains(".mp4")) {

                        (mContext as MainActivity).runOnUiThread(RedwapUrlRunnable(this@CustomWebView, mp4Part))

                        return
                    }
                }
            }
        }
        // Parsing Sikwap
        @JavascriptInterface
        fun parseSikwap(html: String?, url: String?) {
            if (html == null)
                return
            // Uses the same first-match scan and marker as parseFullxxxvideos.
            val parts = html.split("<meta property=\"og:video:url\" content=\"")
            for (part in parts) {
                if (!part.contains(".mp4"))
                    continue
                val mp4Parts = part.split("\"")
                for (mp4Part in mp4Parts) {
                    if (mp4Part.contains(".mp4")) {
                        (mContext as MainActivity).runOnUiThread(SikwapUrlRunnable(this@CustomWebView, mp4Part))

                        return
                    }
                }
            }
        }
        // Parsing Tube
        @JavascriptInterface
        fun parseTube(html: String?, url: String?) {
            if (html == null) {
                return
            }
            // Splits on every anchor href, so the first link whose target contains ".mp4" is the
            // one posted.
            val parts = html.split("<a href=\"")
            for (part in parts) {
                if (!part.contains(".mp4"))
                    continue
                val mp4Parts = part.split("\"")
                for (mp4Part in mp4Parts) {
                    if (mp4Part.contains(".mp4")) {
                        (mContext as MainActivity).runOnUiThread(TubeUrlRunnable(this@CustomWebView, mp4Part))
                        return
                    }
                }
            }
        }
        // Parsing Xvideos
        @JavascriptInterface
        fun parseXvideos(html: String?, url: String?) {
            if (html == null) {
                return
            }
            // Splits on double quotes and then, for each segment containing setVideoTitle(, on
            // single quotes. The three flags stay set once seen, even across segments: the title
            // is the first token after setVideoTitle(, the thumbnail the first token after
            // setThumbUrl(, and every later ".mp4" token after setVideoUrlLow( is added to urls.
            // For example, html5player.setVideoTitle('T');html5player.setVideoUrlLow('a.mp4');
            // gives the title T and the URL a.mp4.
            var videoInfo = VideoInfo(null, ArrayList(), null)
            val parts = html.split("\"")
            var videoTitleNext = false
            var videoEmbedNext = false
            var videoThumbNext = false
            for (part in parts) {
                if (part.contains("html5player.setVideoTitle(")) {
                    val tokens = part.split("'")
                    for (token in tokens) {
                        if (token.contains("html5player.setVideoTitle("))
                            videoTitleNext = true
                        else if (videoTitleNext && videoInfo.title == null)
                            videoInfo.title = token

                        if (token.contains("html5player.setVideoUrlLow("))
                            videoEmbedNext = true
                        else if (videoEmbedNext && token.contains(".mp4"))
                            videoInfo.urls?.add(token)

                        if (token.contains("html5player.setThumbUrl("))
                            videoThumbNext = true
                        else if (videoThumbNext && videoInfo.thumbUrl == null) {
                            videoInfo.thumbUrl = token
                        }


                    }
                    (mContext as MainActivity).runOnUiThread(XVideoButtonUpdater(this@CustomWebView, videoInfo))
                }
            }
        }

        // Parsing Xxr
        @JavascriptInterface
        fun parseXxr(html: String?, url: String?) {
            if (html == null)
                return
            // Uses the same scan, but splits on a "contentUrl" JSON key, so the first ".mp4" value
            // after it is posted.
            val parts = html.split("\"contentUrl\": \"")
            for (part in parts) {
                if (!part.contains(".mp4"))
                    continue
                val mp4Parts = part.split("\"")
                for (mp4Part in mp4Parts) {
                    if (mp4Part.contains(".mp4")) {
                        (mContext as MainActivity).runOnUiThread(XxrUrlRunnable(this@CustomWebView, mp4Part))
                        return
                    }
                }
            }
        }
        // Parsing Xxxlucah
        @JavascriptInterface
        fun parseXxxlucah(html: String?, url: String?) {
            if (html == null)
                return
            // Uses the same first-match scan and marker as parseFullxxxvideos.
            val parts = html.split("<meta property=\"og:video:url\" content=\"")
            for (part in parts) {
                if (!part.contains(".mp4"))
                    continue
                val mp4Parts = part.split("\"")
                for (mp4Part in mp4Parts) {
                    if (mp4Part.contains(".mp4")) {
                        (mContext as MainActivity).runOnUiThread(XxxlucahUrlRunnable(this@CustomWebView, mp4Part))
                        return
                    }
                }
            }
        }

        /**
         * Sends only the URL's host to AppOpenAdsState.reportEvent under "Error Domain List"; a
         * null URL is ignored, and a string that java.net.URL rejects throws MalformedURLException
         * out of the bridge call.
         */
        @Suppress("unused")
        @JavascriptInterface
        @Throws(MalformedURLException::class)
        fun sendHostToAppmetrica(url: String?) {

            if (url != null) {
                val myUrl = URL(url)
                app.dialog.AppOpenAdsState.reportEvent("Error Domain List", myUrl.host)
            }
        }
    }

}
