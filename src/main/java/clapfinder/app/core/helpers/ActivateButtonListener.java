/*
 * Decides what Activate does on the don't-touch screen, based on whether a PIN is stored under
 * "passDontTouch" in DontTouchActivity's preferences at tap time. A tap without a PIN only opens
 * the PIN screen, so activating takes another tap once a PIN is saved.
 */
package clapfinder.app.core.helpers;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import destiny.clapphonefinder.Utils.Activities.DontTouchActivity;
import destiny.clapphonefinder.Utils.Activities.DontTouchMyPhonePasswordActivity;

/**
 * Activate of the don't-touch screen: without a PIN the PIN screen comes first; with one, the
 * draw-over-other-apps permission is asked for with request code 123, and DontTouchActivity's
 * startActivityForResult then opens AlertActivity when overlays are allowed.
 */
public class ActivateButtonListener implements View.OnClickListener {
    public final DontTouchActivity activity;

    public ActivateButtonListener(DontTouchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // An empty string counts as no PIN, the same test PinSubmitListener uses.
        if (activity.preferences.getString("passDontTouch", "").equals("")) {
            activity.startActivity(new Intent(activity, DontTouchMyPhonePasswordActivity.class));
        } else {
            // The "package:" uri limits the settings page to this app; 123 is the code that
            // DontTouchActivity's result handling looks for.
            activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())), 123);
        }
    }
}
