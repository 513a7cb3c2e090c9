// Stand-in for the ads SDK's AdLoader: loadAd(request) loads through the built loader; no ad loads
// here (see NoFill), so its listener hears "no fill".
package com.google.android.gms.ads;

import android.content.Context;

import d.e.b.b.e.a.ji2;

public class AdLoader {
    public final ji2 loader;

    public AdLoader(Context context, ji2 loader) {
        this.loader = loader;
    }

    public void loadAd(AdRequest request) {
        NoFill.answer(() -> loader.listener == null ? null : loader.listener.a);
    }
}
