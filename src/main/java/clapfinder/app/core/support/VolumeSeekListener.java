/*
 * Each seek sets the music stream to the bar's progress with no flags, so no system volume panel
 * appears. It then stores the same number and shows it in the label with an "ms" suffix.
 */
package clapfinder.app.core.support;

import android.media.AudioManager;

import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import destiny.clapphonefinder.Utils.Activities.VolumSettingsActivity;

/**
 * The alarm volume: sets the music stream, stores "volumeDPA" and shows it in the label.
 */
public class VolumeSeekListener implements OnSeekChangeListener {
    public final VolumSettingsActivity activity;

    public VolumeSeekListener(VolumSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSeeking(SeekParams seekParams) {
        activity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, seekParams.progress, 0);
        activity.editor.putInt("volumeDPA", seekParams.progress).apply();
        activity.volumeTextView.setText(seekParams.progress + "ms");
    }
}
