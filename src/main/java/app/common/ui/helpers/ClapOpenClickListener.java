/*
 * Gates the clap-detection screen on the microphone permission and picks one of three paths on
 * every tap: start FindPhoneActivity, show MainActivity's permissions dialog, or ask the system.
 * The listener keeps no state of its own, so each tap checks the permission afresh, and a grant
 * made in settings takes effect on the next tap.
 */
package app.common.ui.helpers;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import destiny.clapphonefinder.Utils.Activities.FindPhoneActivity;
import destiny.clapphonefinder.Utils.Activities.MainActivity;

/**
 * Clap detection needs the microphone: with the permission it opens FindPhoneActivity, without it
 * the permission is asked for, and once the user has refused, the settings dialog explains why.
 */
public class ClapOpenClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ClapOpenClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            activity.startActivity(new Intent(activity, FindPhoneActivity.class));
        } else if (activity.shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
            // This branch runs after an earlier refusal, when the system still allows asking
            // again; the dialog is shown instead of a new request.
            MainActivity.showPermissionsDialog(activity);
        } else {
            // Request code 100 tags this request in the activity's permission-result callback.
            activity.requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 100);
        }
    }
}
