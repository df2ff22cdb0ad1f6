// Part of the Google Mobile Ads stand-in (not the SDK): com.google.android.gms.ads.nativead.MediaView.
// A plain, empty FrameLayout.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
