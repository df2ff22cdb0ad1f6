/*
 * Fills Google native ad views from ad objects kept in process-wide fields of one singleton. Other
 * code stores loaded ads in primaryAd, secondaryAd and tertiaryAd. The binder methods then find
 * the asset views by id inside a NativeAdView, register them, copy each asset or hide its view,
 * and hand the ad to the view last. showAdDelayed builds a fresh NativeAdView with a card layout
 * on the main thread and binds secondaryAd into it through bindCachedAd. The ad fields are plain
 * static fields with no locking, so the binders see whatever value they hold when they run.
 */
package app.webview

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import b.d.b.d.a.b0.b_2
import b.d.b.d.e.a.mg
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.brarinia.videodownloader.R

object NativeAdHolder {
    /**
     * Three ad slots are held for the whole process; bindAd reads only primaryAd, bindCachedAd
     * binds tertiaryAd unless given another, and showAdDelayed binds secondaryAd.
     */
    @JvmField var primaryAd: b_2? = null
    @JvmField var secondaryAd: b_2? = null
    @JvmField var tertiaryAd: b_2? = null
    @JvmField var adLoader: b.d.b.d.a.z.a? = null
    /**
     * Marked volatile, so a write from one thread is seen by reads on other threads; the ad slots
     * above have no such guarantee.
     */
    @Volatile @JvmField var loaded: Boolean = false
    /**
     * The methods in this nested object read and write the outer object's fields directly, so they
     * share state with any Java or Kotlin code that touches NativeAdHolder.
     */
    object NativeAdBinder {

        interface AdCallback {
            fun onAdLoaded()
            fun onRewardEarned()
        }

        /**
         * Builds a new request on each call with no targeting or extras added.
         */
        @JvmStatic fun buildAdRequest(): AdRequest {
            val adRequestBuilder = AdRequest.Builder()
            return adRequestBuilder.build()
        }

        /**
         * The caller must already have put the card layout inside adView, because every asset view
         * is looked up by id under it and then cast; a missing id makes the cast at the headline
         * throw. drawableBackground is a drawable resource id applied only to the call-to-action
         * button.
         */
        @JvmStatic fun bindAd(adView: NativeAdView, drawableBackground: Int) {
            if (primaryAd == null) return

            // Registering each asset view on the NativeAdView lets the ads SDK link clicks and
            // impressions to those views, so these assignments must come before setNativeAd at the
            // end.
            adView.mediaView       = adView.findViewById<MediaView>(R.id.ad_unified_new_design_mv)
            adView.headlineView    = adView.findViewById(R.id.ad_unified_new_design_tv_headline)
            adView.bodyView        = adView.findViewById(R.id.ad_unified_new_design_tv_body)
            adView.callToActionView= adView.findViewById(R.id.ad_unified_new_design_b_call_to_action)
            adView.iconView        = adView.findViewById(R.id.ad_unified_new_design_iv_app_icon)
            adView.priceView       = adView.findViewById(R.id.ad_unified_new_design_tv_price)
            adView.starRatingView  = adView.findViewById(R.id.ad_unified_new_design_rb_stars)
            adView.storeView       = adView.findViewById(R.id.ad_unified_new_design_tv_store)
            adView.advertiserView  = adView.findViewById(R.id.ad_unified_new_design_tv_advertiser)

            (adView.headlineView as TextView).text = primaryAd?.d()

            // A null asset hides its view with INVISIBLE, which keeps the view's space so the card
            // does not shift; only the icon below uses GONE and gives its space up.
            if (primaryAd?.b() == null) {
                adView.bodyView?.visibility = View.INVISIBLE
            } else {
                adView.bodyView?.visibility = View.VISIBLE
                (adView.bodyView as TextView).text = primaryAd?.b()
            }

            if (primaryAd?.c() == null) {
                adView.callToActionView?.visibility = View.INVISIBLE
            } else {
                adView.callToActionView?.visibility = View.VISIBLE
                (adView.callToActionView as Button).apply {
                    text = primaryAd?.c()
                    setBackgroundResource(drawableBackground)
                }
            }

            // The cast requires primaryAd to be an mg or null; any other b_2 type throws
            // ClassCastException. The icon view shows the drawable from c.b_4, and it is GONE when
            // c is null.
            if ((primaryAd as mg?)?.c == null) {
                adView.iconView?.visibility = View.GONE
            } else {
                (adView.iconView as ImageView).setImageDrawable((primaryAd as mg?)?.c?.b_4)
                adView.iconView?.visibility = View.VISIBLE
            }

            if (primaryAd?.e() == null) {
                adView.priceView?.visibility = View.INVISIBLE
            } else {
                adView.priceView?.visibility = View.VISIBLE
                (adView.priceView as TextView).text = primaryAd?.e()
            }

            if (primaryAd?.g() == null) {
                adView.storeView?.visibility = View.INVISIBLE
            } else {
                adView.storeView?.visibility = View.VISIBLE
                (adView.storeView as TextView).text = primaryAd?.g()
            }

            // The numeric value from f() is turned into a Float for the RatingBar, for example 4.5
            // becomes 4.5f stars.
            if (primaryAd?.f() == null) {
                adView.starRatingView?.visibility = View.INVISIBLE
            } else {
                (adView.starRatingView as RatingBar).rating = primaryAd?.f()!!.toFloat()
                adView.starRatingView?.visibility = View.VISIBLE
            }

            if (primaryAd?.a() == null) {
                adView.advertiserView?.visibility = View.INVISIBLE
            } else {
                (adView.advertiserView as TextView).text = primaryAd?.a()
                adView.advertiserView?.visibility = View.VISIBLE
            }

            // This runs last so all the asset views set above are already registered; the non-null
            // assertion relies on the check at the top of the method.
            adView.setNativeAd(primaryAd!!)
        }

        /**
         * The parameter shadows the field of the same name and defaults to that field's value at
         * call time, so passing another ad, as showAdDelayed does, binds that ad instead.
         */
        @JvmStatic @JvmOverloads fun bindCachedAd(adView: NativeAdView, tertiaryAd: b_2? = NativeAdHolder.tertiaryAd) {
            if (tertiaryAd == null) return

            adView.mediaView       = adView.findViewById<MediaView>(R.id.ad_unified_new_design_mv)
            adView.headlineView    = adView.findViewById(R.id.ad_unified_new_design_tv_headline)
            adView.bodyView        = adView.findViewById(R.id.ad_unified_new_design_tv_body)
            adView.callToActionView= adView.findViewById(R.id.ad_unified_new_design_b_call_to_action)
            adView.iconView        = adView.findViewById(R.id.ad_unified_new_design_iv_app_icon)
            adView.priceView       = adView.findViewById(R.id.ad_unified_new_design_tv_price)
            adView.starRatingView  = adView.findViewById(R.id.ad_unified_new_design_rb_stars)
            adView.storeView       = adView.findViewById(R.id.ad_unified_new_design_tv_store)
            adView.advertiserView  = adView.findViewById(R.id.ad_unified_new_design_tv_advertiser)

            (adView.headlineView as TextView).text = tertiaryAd?.d()

            if (tertiaryAd?.b() == null) {
                adView.bodyView?.visibility = View.INVISIBLE
            } else {
                adView.bodyView?.visibility = View.VISIBLE
                (adView.bodyView as TextView).text = tertiaryAd?.b()
            }

            // Unlike bindAd, no background resource is set here, so the button keeps the one from
            // its layout.
            if (tertiaryAd?.c() == null) {
                adView.callToActionView?.visibility = View.INVISIBLE
            } else {
                adView.callToActionView?.visibility = View.VISIBLE
                (adView.callToActionView as Button).text = tertiaryAd?.c()
            }

            // The same cast rule as in bindAd applies: the ad given must be an mg or null.
            if ((tertiaryAd as mg?)?.c == null) {
                adView.iconView?.visibility = View.GONE
            } else {
                (adView.iconView as ImageView).setImageDrawable((tertiaryAd as mg?)?.c?.b_4)
                adView.iconView?.visibility = View.VISIBLE
            }

            if (tertiaryAd?.e() == null) {
                adView.priceView?.visibility = View.INVISIBLE
            } else {
                adView.priceView?.visibility = View.VISIBLE
                (adView.priceView as TextView).text = tertiaryAd?.e()
            }

            if (tertiaryAd?.g() == null) {
                adView.storeView?.visibility = View.INVISIBLE
            } else {
                adView.storeView?.visibility = View.VISIBLE
                (adView.storeView as TextView).text = tertiaryAd?.g()
            }

            if (tertiaryAd?.f() == null) {
                adView.starRatingView?.visibility = View.INVISIBLE
            } else {
                (adView.starRatingView as RatingBar).rating = tertiaryAd?.f()!!.toFloat()
                adView.starRatingView?.visibility = View.VISIBLE
            }

            if (tertiaryAd?.a() == null) {
                adView.advertiserView?.visibility = View.INVISIBLE
            } else {
                (adView.advertiserView as TextView).text = tertiaryAd?.a()
                adView.advertiserView?.visibility = View.VISIBLE
            }

            adView.setNativeAd(tertiaryAd!!)
        }

        // Shows the cached ad in the container on the main thread, or clears the container.
        @JvmStatic fun showAdDelayed(context: Context, viewContainer: FrameLayout) {
            // Posting with a zero delay still defers the work to a later main-looper pass, so it
            // runs on the UI thread even when called from a background callback, and reads
            // secondaryAd as it stands then, not at call time.
            Handler(Looper.getMainLooper()).postDelayed({
                // The slot is checked inside the posted task, so an ad stored after the call but
                // before the task runs is still shown.
                when {
                    secondaryAd != null -> {
                        val adView = NativeAdView(context)
                        val inflater = LayoutInflater.from(context)
                        // Inflating with adView as the parent but without attaching gives the card
                        // the layout parameters it would have under adView; addView below does the
                        // attaching.
                        val adCardLayout = inflater.inflate(
                            R.layout.admob_native_new_home_500dp_design, adView,false
                        )
                        // Clearing first means repeated calls leave exactly one ad view in the
                        // container and do not stack them.
                        viewContainer.removeAllViews()
                        adView.addView(adCardLayout)
                        viewContainer.addView(adView)
                        // Binding after the views are attached means findViewById finds the card's
                        // asset ids under adView.
                        bindCachedAd(adView, secondaryAd)
                    }
                    else -> {
                        // With no ad in the slot, any ad view left from an earlier call is
                        // removed.
                        viewContainer.removeAllViews()
                    }
                }
            }, 0)
        }
    }
}
