/*
 * Each move of the bar turns its progress into text once and writes that same text both to the
 * SettingsActivity's shared editor and to its label, so the stored value and the label always show
 * the last position.
 */
package clapfinder.app.core.support;

import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import destiny.clapphonefinder.Utils.Activities.SettingsActivity;

/**
 * The torch speed of the clap alarm: stored as text under "seekbar" and shown beside the bar.
 */
public class FlashSeekListener implements OnSeekChangeListener {
    public final SettingsActivity activity;

    public FlashSeekListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSeeking(SeekParams seekParams) {
        String speed = String.valueOf(seekParams.progress);
        // apply() saves asynchronously, so dragging the bar never waits on storage.
        activity.editor.putString("seekbar", speed).apply();
        activity.seekTextView.setText(speed);
    }
}
