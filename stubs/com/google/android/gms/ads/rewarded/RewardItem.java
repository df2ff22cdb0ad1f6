// Part of the Google Mobile Ads stand-in (not the SDK): com.google.android.gms.ads.rewarded.RewardItem.
// The code reads nothing from the reward; the app's own callback decides the coins.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
