// Stand-in for the ads SDK's native-ad listener wrapper, under the shrinker's name d.e.b.b.e.a.y4.
package d.e.b.b.e.a;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class y4 {
    public final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener a;

    public y4(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        a = listener;
    }
}
