// Stand-in for the ads SDK's AdSize: getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context, width
// in dp) gives the anchored adaptive banner size for that width.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        return new AdSize(widthDp, Math.max(50, widthDp * 15 / 100));
    }
}
