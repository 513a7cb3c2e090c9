// Stand-in for the ads SDK's InterstitialAd, under the shrinker's name d.e.b.b.a.k: c sets the unit
// id, a loads, b sets the listener, e shows. No ad loads here (see NoFill), so there is never one to show.
package d.e.b.b.a;

import android.content.Context;

public class k {
    public String unitId;
    public c_2 listener;

    public k(Context context) {
    }

    public void c(String unitId) {
        this.unitId = unitId;
    }

    public void a(e_2 request) {
        NoFill.answer(() -> listener);
    }

    public void b(c_2 listener) {
        this.listener = listener;
    }

    public void e() {
    }
}
