// Part of the Google Mobile Ads stand-in (not the SDK): com.google.android.gms.ads.LoadAdError.
// The stand-in's loads never fail, so no error is ever made.
package com.google.android.gms.ads;

/**
 * Has no code or message, unlike the SDK's.
 */
public class LoadAdError {
}
