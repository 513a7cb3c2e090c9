/*
 * Opens the don't-touch PIN screen from DontTouchActivity, through OpenScreenListener.
 */
package clapfinder.app.core.helpers;

import app.common.ui.helpers.OpenScreenListener;
import destiny.clapphonefinder.Utils.Activities.DontTouchActivity;
import destiny.clapphonefinder.Utils.Activities.DontTouchMyPhonePasswordActivity;

public class ChangePinListener extends OpenScreenListener {
    public ChangePinListener(DontTouchActivity activity) {
        super(activity, DontTouchMyPhonePasswordActivity.class);
    }
}
