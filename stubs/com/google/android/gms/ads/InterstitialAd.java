// Stand-in for the ads SDK's InterstitialAd. No ad loads here (see NoFill), so there is never one to
// show.
package com.google.android.gms.ads;

import android.content.Context;

import d.e.b.b.a.e_2;

public class InterstitialAd {
    public String unitId;
    public AdListener listener;

    public InterstitialAd(Context context) {
    }

    /**
     * The SDK throws on a second unit ID; this stub overwrites it.
     */
    public void setAdUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void loadAd(e_2 request) {
        NoFill.answer(() -> listener);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void show() {
    }
}
