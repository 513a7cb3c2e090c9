/*
 * Covers the volume and flash settings screens: each value must be loaded on start, written back
 * as its control changes, and the Back button must finish the screen.
 */
package destiny.clapphonefinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.AudioManager;

import org.junit.Test;

import destiny.clapphonefinder.Utils.Activities.FlashSettingActivity;
import destiny.clapphonefinder.Utils.Activities.VolumSettingsActivity;

public class AlarmSettingsTest extends AppTest {

    @Test
    public void volumeFollowsTheStreamAndTheSeekBar() {
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // The stream is set to 8 and the stored value to 5. The assertions then show that the
        // screen takes the live stream volume over the stored value and overwrites the stored 5
        // with 8.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 8, 0);
        prefs().edit().putInt("volumeDPA", 5).apply();
        VolumSettingsActivity volume = start(VolumSettingsActivity.class);
        assertEquals(8, volume.volumeSeekBar.getProgress());
        assertEquals("8ms", volume.volumeTextView.getText().toString());
        assertEquals(8, prefs().getInt("volumeDPA", 0));

        // Setting the progress in code must also move the system stream and the stored value, not
        // only the bar.
        volume.volumeSeekBar.setProgress(12);
        assertEquals(12, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(12, prefs().getInt("volumeDPA", 0));
        assertEquals("12ms", volume.volumeTextView.getText().toString());
        click(screen(volume), R.id.backBtn);
        assertTrue(volume.isFinishing());
    }

    @Test
    public void flashSwitchIsStored() {
        // flashDPA is held as text like the other switches, so the test seeds and checks the
        // strings "true" and "false".
        prefs().edit().putString("flashDPA", "true").apply();
        FlashSettingActivity flash = start(FlashSettingActivity.class);
        assertTrue(flash.flashSwitch.isOn());
        flash.flashSwitch.performClick();
        assertFalse(flash.flashSwitch.isOn());
        assertEquals("false", prefs().getString("flashDPA", ""));
        flash.flashSwitch.performClick();
        assertEquals("true", prefs().getString("flashDPA", ""));
        click(screen(flash), R.id.backBtn);
        assertTrue(flash.isFinishing());
    }
}
