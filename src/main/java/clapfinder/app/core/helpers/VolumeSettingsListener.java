/*
 * Opens VolumSettingsActivity from DontTouchActivity, through OpenScreenListener.
 */
package clapfinder.app.core.helpers;

import app.common.ui.helpers.OpenScreenListener;
import destiny.clapphonefinder.Utils.Activities.DontTouchActivity;
import destiny.clapphonefinder.Utils.Activities.VolumSettingsActivity;

public class VolumeSettingsListener extends OpenScreenListener {
    public VolumeSettingsListener(DontTouchActivity activity) {
        super(activity, VolumSettingsActivity.class);
    }
}
