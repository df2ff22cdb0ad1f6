package com.brarinia.videodownloader.utils;

import android.app.Activity;

import app.settings.listeners.SplashProgressRunnable;

import com.brarinia.videodownloader.App;
import com.brarinia.videodownloader.R;
import com.brarinia.videodownloader.ui.SplashActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Loads the app-open ad at splash and shows it on the splash once the progress bar is full. When the
 * ad closes, the app moves on as the splash does: to MainActivity once onboarding has been shown,
 * otherwise to onboarding from page 0, and the splash leaves the back stack.
 */
public final class UtilsAppOpenAds {
    public final App app;
    public AppOpenAd appOpenAd;
    public boolean isReady;
    public Activity callbackActivity;

    public UtilsAppOpenAds(App app) {
        this.app = app;
    }

    public void loadAd() {
        // There is no failure callback, so a failed load leaves isReady false and appOpenAd
        // unchanged.
        AppOpenAd.load(app, app.getString(R.string.admob_ad_unit_id_app_open), new AdRequest.Builder().build(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        isReady = true;
                    }
                });
    }

    /**
     * Call only when isReady is true: appOpenAd is null before a load and after a dismissal, and
     * it is dereferenced here.
     */
    public void show() {
        // The callback is set before show(), so the dismissal is always delivered to it.
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Cleared before goNext, so the splash tick that follows does not find this ad
                // again.
                appOpenAd = null;
                isReady = false;
                goNext();
            }
        });
        // callbackActivity must already be set, and it must be a SplashActivity for the cast in
        // goNext.
        appOpenAd.show(callbackActivity);
    }

    private void goNext() {
        // The splash's own tick, with no ready ad left, opens the next screen and finishes the splash.
        new SplashProgressRunnable((SplashActivity) callbackActivity).run();
    }
}
