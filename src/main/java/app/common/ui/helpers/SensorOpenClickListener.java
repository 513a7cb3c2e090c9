/*
 * Sends the user to the system's overlay-permission page for this app and leaves the follow-up to
 * MainActivity's result handling under request code 123.
 */
package app.common.ui.helpers;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import destiny.clapphonefinder.Utils.Activities.MainActivity;

/**
 * Asks for the draw-over-other-apps permission with request code 123; MainActivity's
 * startActivityForResult then opens ProximitySensorActivity when overlays are allowed.
 */
public class SensorOpenClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public SensorOpenClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The "package:" uri opens the page for this app alone rather than the list of all apps;
        // 123 must match the code MainActivity checks.
        activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName())), 123);
    }
}
