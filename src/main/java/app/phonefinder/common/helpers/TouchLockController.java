/*
 * Puts its activity into lock task mode as soon as it is constructed and takes it out only when
 * told to. The caller of the constructor therefore decides when pinning begins.
 */
package app.phonefinder.common.helpers;

import android.app.Activity;

/**
 * Pins the alarm screen (lock task mode) from the moment it is made, so the alarm can't be left
 * with the home or recents keys, until setActive(false).
 */
public class TouchLockController {
    public final Activity activity;

    public TouchLockController(Activity activity) {
        this.activity = activity;
        // Lock task starts here, so no unpinned instance ever exists; create the controller only
        // when the screen should be pinned.
        setActive(true);
    }

    public void setActive(boolean active) {
        if (active) {
            activity.startLockTask();
        } else {
            // Stops lock task on the same activity that started it.
            activity.stopLockTask();
        }
    }
}
