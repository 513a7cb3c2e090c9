/*
 * Handles a tap on the no-internet dialog's connect text by checking connectivity at that moment.
 * When online, it clears MainActivity's static offline flag, closes the static internetDialog and
 * loads the native ad into relative_ads unless one is already shown. When offline, it opens the
 * wireless settings and leaves the dialog up, so another tap after connecting is needed to close
 * it.
 */
package app.common.ui.helpers;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import destiny.clapphonefinder.R;
import destiny.clapphonefinder.Utils.Activities.MainActivity;

/**
 * The connect text of the no-internet dialog: once a network is up it closes the dialog and loads
 * the ad, as MainActivity's NetworkReceiver does; while offline it opens the wireless settings.
 */
public class ReconnectClickListener implements View.OnClickListener {
    public final Context context;
    public final MainActivity activity;

    public ReconnectClickListener(Context context, MainActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isOnline(context)) {
            MainActivity.offline = false;
            MainActivity.internetDialog.dismiss();
            // adShown keeps a second ad from being loaded into the container when one is already
            // there.
            if (!activity.adShown) {
                activity.loadNativeAd(activity, activity.findViewById(R.id.relative_ads));
            }
        } else {
            context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
        }
    }
}
