/*
 * Opens SelectToneActivity from DontTouchActivity, through OpenScreenListener.
 */
package clapfinder.app.core.helpers;

import app.common.ui.helpers.OpenScreenListener;
import destiny.clapphonefinder.Utils.Activities.DontTouchActivity;
import destiny.clapphonefinder.Utils.Activities.SelectToneActivity;

public class SelectToneListener extends OpenScreenListener {
    public SelectToneListener(DontTouchActivity activity) {
        super(activity, SelectToneActivity.class);
    }
}
