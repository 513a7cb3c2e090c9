/*
 * Opens DontTouchActivity from MainActivity's button; all the work is done in OpenScreenListener.
 */
package app.common.ui.helpers;

import destiny.clapphonefinder.Utils.Activities.DontTouchActivity;
import destiny.clapphonefinder.Utils.Activities.MainActivity;

public class DontTouchOpenClickListener extends OpenScreenListener {
    public DontTouchOpenClickListener(MainActivity activity) {
        super(activity, DontTouchActivity.class);
    }
}
