// Part of the Google Mobile Ads stand-in (not the SDK): com.google.android.gms.ads.initialization.InitializationStatus.
// The stand-in has no adapters, so the status carries nothing.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
