/*
 * Ends a clap alarm from the overlay's stop button by tearing down DetectActivity's alarm state in
 * place.
 */
package clapfinder.app.core.helpers;

import android.view.View;

import destiny.clapphonefinder.Utils.Activities.DetectActivity;

/**
 * The stop button of the overlay shown when no PIN guards clap detection: ends the alarm as a
 * right PIN does, without touching the settings: no new torch blinks, overlay removed, sound
 * stopped, screen closed.
 */
public class UnlockButtonListener implements View.OnClickListener {
    public final DetectActivity activity;
    public final View button;

    public UnlockButtonListener(DetectActivity activity, View button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        activity.running = false;
        activity.screenLocker = null;
        // removeViewImmediate takes the overlay off the window at once, before the sound stops and
        // the screen finishes.
        activity.windowManager.removeViewImmediate(activity.overlayView);
        activity.mediaPlayer.stop();
        activity.finish();
    }
}
