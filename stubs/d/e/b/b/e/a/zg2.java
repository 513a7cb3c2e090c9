// Stand-in for the ads SDK's ad-listener wrapper, under the shrinker's name d.e.b.b.e.a.zg2.
package d.e.b.b.e.a;

import com.google.android.gms.ads.AdListener;

public class zg2 {
    public final AdListener a;

    public zg2(AdListener listener) {
        a = listener;
    }
}
