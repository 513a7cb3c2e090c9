/*
 * Opens FlashAlertActivity from MainActivity's button; all the work is done in OpenScreenListener.
 */
package app.common.ui.helpers;

import destiny.clapphonefinder.Utils.Activities.FlashAlertActivity;
import destiny.clapphonefinder.Utils.Activities.MainActivity;

public class FlashOpenClickListener extends OpenScreenListener {
    public FlashOpenClickListener(MainActivity activity) {
        super(activity, FlashAlertActivity.class);
    }
}
