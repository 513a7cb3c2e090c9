/*
 * Opens DontTouchGuid from DontTouchActivity, through OpenScreenListener.
 */
package clapfinder.app.core.helpers;

import app.common.ui.helpers.OpenScreenListener;
import destiny.clapphonefinder.Utils.Activities.DontTouchActivity;
import destiny.clapphonefinder.Utils.Activities.DontTouchGuid;

public class InfoButtonListener extends OpenScreenListener {
    public InfoButtonListener(DontTouchActivity activity) {
        super(activity, DontTouchGuid.class);
    }
}
