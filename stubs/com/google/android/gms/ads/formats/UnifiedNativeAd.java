// Stand-in for the ads SDK's UnifiedNativeAd, with the listener told when one has loaded.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class UnifiedNativeAd {
    public abstract String getCallToAction();

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getPrice();

    public abstract String getStore();

    /**
     * The SDK returns a MediaContent here, not a Drawable.
     */
    public abstract Drawable getMediaContent();

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd);
    }
}
