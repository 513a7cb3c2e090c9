/*
 * Opens FlashSettingActivity from DontTouchActivity, through OpenScreenListener.
 */
package clapfinder.app.core.helpers;

import app.common.ui.helpers.OpenScreenListener;
import destiny.clapphonefinder.Utils.Activities.DontTouchActivity;
import destiny.clapphonefinder.Utils.Activities.FlashSettingActivity;

public class FlashSettingsListener extends OpenScreenListener {
    public FlashSettingsListener(DontTouchActivity activity) {
        super(activity, FlashSettingActivity.class);
    }
}
