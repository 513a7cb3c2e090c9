/*
 * Repeats torch blinks for DontTouchDetectActivity with a timer that restarts itself when it ends,
 * so it keeps ticking until it is cancelled. Each tick reads the activity's locked flag, so
 * unlocking stops the blinks without stopping the timer.
 */
package app.phonefinder.common.helpers;

import android.os.CountDownTimer;

import clapfinder.app.core.helpers.TorchThread;
import destiny.clapphonefinder.Utils.Activities.DontTouchDetectActivity;

/**
 * Blinks the torch on each tick while the don't-touch alarm is locked, and starts over when it
 * runs out, as DetectActivity's torch timer does.
 */
public class FlashCountDownTimer extends CountDownTimer {
    public final DontTouchDetectActivity activity;

    public FlashCountDownTimer(DontTouchDetectActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (activity.locked) {
            // Pattern "01" is one off step, then one on step, after which TorchThread turns the
            // torch off; a new thread starts on every tick.
            new TorchThread(activity, "01").start();
        }
    }

    @Override
    public void onFinish() {
        // Restarting from onFinish runs the same length and interval again.
        start();
    }
}
