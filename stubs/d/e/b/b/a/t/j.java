// Stand-in for the ads SDK's UnifiedNativeAd, under the shrinker's name d.e.b.b.a.t.j: b call to
// action, c headline, d body, e price, f store; a is the listener told when one has loaded.
package d.e.b.b.a.t;

import android.graphics.drawable.Drawable;

public abstract class j {
    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract String e();

    public abstract String f();

    public abstract Drawable getMediaContent();

    public interface a {
        void a(j nativeAd);
    }
}
