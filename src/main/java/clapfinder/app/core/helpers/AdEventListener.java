/*
 * Builds a native ad view for one loaded ad and swaps it into a given RelativeLayout, so every
 * screen can share the same binding. Each text asset goes through showText, which fills the view
 * and hides it when the asset is absent; the view is then registered with the ad view. setNativeAd
 * is called only after all asset views are set.
 */
package clapfinder.app.core.helpers;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import d.e.b.b.e.a.n4;

import destiny.clapphonefinder.R;

/**
 * Binds a loaded native ad into a screen's ad container, the way MainActivity.loadNativeAd does:
 * the google_ad_native layout with every asset view registered replaces what the container held.
 */
public class AdEventListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final Activity activity;
    public final RelativeLayout adLayout;

    public AdEventListener(Activity activity, RelativeLayout adLayout) {
        this.activity = activity;
        this.adLayout = adLayout;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // Inflated with no parent, so the root's layout parameters from the XML are dropped and
        // adLayout's defaults apply when the view is added.
        View adView = activity.getLayoutInflater().inflate(R.layout.google_ad_native, null);
        UnifiedNativeAdView nativeAdView = adView.findViewById(R.id.ad_view);
        MediaView mediaView = nativeAdView.findViewById(R.id.ad_media);
        // Centre-crop fills the media frame and cuts off the overflow instead of leaving bars.
        mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        mediaView.setMediaContent(nativeAd.getMediaContent());
        nativeAdView.setMediaView(mediaView);
        nativeAdView.setHeadlineView(showText(nativeAdView, R.id.ad_headline, nativeAd.getHeadline()));
        nativeAdView.setBodyView(showText(nativeAdView, R.id.ad_body, nativeAd.getBody()));
        nativeAdView.setCallToActionView(showText(nativeAdView, R.id.ad_call_to_action, nativeAd.getCallToAction()));
        nativeAdView.setPriceView(showText(nativeAdView, R.id.ad_price, nativeAd.getPrice()));
        nativeAdView.setStoreView(showText(nativeAdView, R.id.ad_store, nativeAd.getStore()));
        ImageView iconView = nativeAdView.findViewById(R.id.ad_app_icon);
        // When this field is null, the icon view is GONE and takes no room, unlike text assets,
        // which stay INVISIBLE.
        n4.a icon = ((n4) nativeAd).c;
        iconView.setVisibility(icon == null ? View.GONE : View.VISIBLE);
        if (icon != null) {
            iconView.setImageDrawable(icon.b);
        }
        nativeAdView.setIconView(iconView);
        // Set last, once every asset view is registered.
        nativeAdView.setNativeAd(nativeAd);
        // Clearing first keeps a single ad in the container when a new one arrives.
        adLayout.removeAllViews();
        adLayout.addView(adView);
    }

    /** A text asset; an absent one keeps its room but is not shown. */
    public static TextView showText(View parent, int id, String text) {
        TextView view = parent.findViewById(id);
        view.setText(text);
        // INVISIBLE rather than GONE, so the layout keeps its shape when, for example, an ad has
        // no price.
        view.setVisibility(text == null ? View.INVISIBLE : View.VISIBLE);
        return view;
    }
}
