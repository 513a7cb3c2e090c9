// Stand-in for the ads SDK's AdLoader, under the shrinker's name d.e.b.b.a.d_2: a(request) loads
// through the built loader; no ad loads here (see NoFill), so its listener hears "no fill".
package d.e.b.b.a;

import android.content.Context;

import com.google.android.gms.ads.NoFill;

import d.e.b.b.e.a.ji2;

public class d_2 {
    public final ji2 loader;

    public d_2(Context context, ji2 loader) {
        this.loader = loader;
    }

    public void a(e_2 request) {
        NoFill.answer(() -> loader.listener == null ? null : loader.listener.a);
    }
}
