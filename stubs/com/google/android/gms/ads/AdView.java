// Stand-in for the ads SDK's banner AdView. It has no listener, and no ad loads here (see NoFill), so
// it stays an empty view.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import d.e.b.b.a.e_2;

public class AdView extends FrameLayout {
    public String unitId;
    public AdSize size;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String unitId) {
        this.unitId = unitId;
    }

    /**
     * The SDK throws when a size is set twice; here the new size simply replaces the old one.
     */
    public void setAdSize(AdSize size) {
        this.size = size;
    }

    public void loadAd(e_2 request) {
    }
}
