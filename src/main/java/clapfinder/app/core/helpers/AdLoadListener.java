package clapfinder.app.core.helpers;

import android.app.Activity;
import android.util.Log;

import d.e.b.b.a.c_2;
import d.e.b.b.a.l;

/**
 * A screen's ad listener: when no ad comes, the screen stays as it is, with its ad container
 * empty, and the failure is logged.
 */
public class AdLoadListener extends c_2 {
    public final Activity activity;

    public AdLoadListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void d(l adError) {
        Log.d(activity.getLocalClassName(), "onAdFailedToLoad: " + adError);
    }
}
