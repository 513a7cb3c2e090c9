// Stand-in for the ads SDK's native-ad MediaView: an ImageView that shows the ad's main image.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The SDK's MediaView is a FrameLayout, not an ImageView.
 */
public class MediaView extends ImageView {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
        setScaleType(scaleType);
    }

    public void setMediaContent(Drawable mediaContent) {
        setImageDrawable(mediaContent);
    }
}
