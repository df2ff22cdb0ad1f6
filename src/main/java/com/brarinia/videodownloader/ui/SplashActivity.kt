/*
 * Shows the splash screen, starts loading ads and records the screen size in public fields. Ad
 * loading covers a native ad on a background thread and an app-open ad kept in AppOpenAdsState,
 * and the Mobile Ads SDK is initialized here. onCreate posts SplashProgressRunnable to the main
 * looper. The screen is left only from onResume, and only once the progress bar has reached 100.
 */
package com.brarinia.videodownloader.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.settings.listeners.PrivacyPolicyClickListener
import app.settings.listeners.SplashProgressRunnable
import app.webview.AdReadyListener
import app.webview.MainBannerAdListener
import app.dialog.AppOpenAdsState
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.brarinia.videodownloader.App
import com.brarinia.videodownloader.R
import com.brarinia.videodownloader.ui.main.MainActivity
import com.brarinia.videodownloader.utils.UtilsAppOpenAds
import kotlin.concurrent.thread

class SplashActivity : AppCompatActivity() {

    /**
     * Pixel size of the display, set in onCreate; 0 until then.
     */
    @JvmField
    var screenWidth: Int = 0
    @JvmField
    var screenHeight: Int = 0


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // The native ad is loaded on a background thread
        thread {
            // The thread lambda has no receiver, so this is the activity that the loader and
            // MainBannerAdListener receive.
            AdLoader.Builder(this, getString(R.string.admob_ad_unit_id_native_on_main_screen))
                .forNativeAd(AdReadyListener.INSTANCE)
                .withAdListener(MainBannerAdListener(this))
                .build()
                .loadAd(AdRequest.Builder().build())
        }


        val app = this.application as App
        // The app-open ad loader is stored in a shared holder and starts loading right after it is
        // assigned.
        AppOpenAdsState.appOpenAds = UtilsAppOpenAds(app)
        AppOpenAdsState.appOpenAds!!.loadAd()


        // Starts the Mobile Ads SDK for the ads loaded from here on.
        MobileAds.initialize(this)

        val displayMetrics = resources.displayMetrics
        screenWidth = displayMetrics.widthPixels
        screenHeight = displayMetrics.heightPixels

        scheduleNextScreen()
        findViewById<TextView>(R.id.privacy_policy).setOnClickListener(PrivacyPolicyClickListener(this))
    }

    override fun onResume() {
        super.onResume()
        // Resuming below 100, for example at 40, leaves the splash in place.
        if (findViewById<ProgressBar>(R.id.progress_bar).progress >= 100) {
            val intent: Intent
            // The flag defaults to false, so the first launch goes to onboarding.
            if (getSharedPreferences(
                    "Prefs",
                    Context.MODE_PRIVATE
                ).getBoolean("isShownOnboardingAfterSplash", false)
            ) {
                intent = Intent(this, MainActivity::class.java)
            } else {
                intent = Intent(this, ActivityOnboarding::class.java)
                // Both onboarding extras are passed as 0.
                intent.putExtra("typeOnboarding", 0)
                intent.putExtra("currentPage", 0)
            }
            startActivity(intent)
            // Finishing removes the splash from the back stack, so Back does not return to it.
            finish()
        }

    }

    /**
     * Each call posts one more runnable with a 100 ms delay on the main thread.
     */
    fun scheduleNextScreen() {
        Handler(Looper.getMainLooper()).postDelayed(SplashProgressRunnable(this), 100)
    }
}
