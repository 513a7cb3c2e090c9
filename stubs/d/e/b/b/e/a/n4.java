// Stand-in for the ads SDK's native-ad implementation, under the shrinker's name d.e.b.b.e.a.n4:
// c is its icon (null when it has none), whose drawable is b.
package d.e.b.b.e.a;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public abstract class n4 extends UnifiedNativeAd {
    public a c;

    public static class a {
        public Drawable b;
    }
}
