/*
 * Forwards the settings button of the dialog to DontTouchActivity.openAppSettings.
 */
package clapfinder.app.core.helpers;

import android.content.DialogInterface;

import destiny.clapphonefinder.Utils.Activities.DontTouchActivity;

/**
 * GOTO SETTINGS of DontTouchActivity's permission dialog.
 */
public class GotoSettingsListener implements DialogInterface.OnClickListener {
    public final DontTouchActivity activity;

    public GotoSettingsListener(DontTouchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so any button given this listener opens the settings.
        DontTouchActivity.openAppSettings(activity);
    }
}
