/*
 * Forwards the settings button of the permissions dialog to MainActivity.openAppSettings.
 */
package app.common.ui.helpers;

import android.content.DialogInterface;

import destiny.clapphonefinder.Utils.Activities.MainActivity;

/**
 * GOTO SETTINGS of MainActivity's permissions dialog.
 */
public class SettingsClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public SettingsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so any dialog button given this listener opens the
        // settings.
        MainActivity.openAppSettings(activity);
    }
}
