/*
 * Logs native ad load failures under the screen's class name; nothing else changes when a load
 * fails.
 */
package clapfinder.app.core.helpers;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * A screen's ad listener: when no ad comes, the screen stays as it is, with its ad container
 * empty, and the failure is logged.
 */
public class AdLoadListener extends AdListener {
    public final Activity activity;

    public AdLoadListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // getLocalClassName drops the package prefix, so each screen logs under its own short tag.
        Log.d(activity.getLocalClassName(), "onAdFailedToLoad: " + adError);
    }
}
