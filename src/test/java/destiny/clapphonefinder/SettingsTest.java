/*
 * Checks under Robolectric that SettingsActivity and SelectToneActivity store each choice in the
 * app's shared preferences when it is made, and restore it on the next start. The notification
 * switch is judged by the notification with id 1 that shortcut() reads back. The file option is
 * judged by the picker intent that pickFile() captures, whose results are then fed back with
 * receiveResult.
 */
package destiny.clapphonefinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RadioButton;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.File;

import destiny.clapphonefinder.Utils.Activities.FindPhoneActivity;
import destiny.clapphonefinder.Utils.Activities.SelectToneActivity;
import destiny.clapphonefinder.Utils.Activities.SettingsActivity;

public class SettingsTest extends AppTest {

    /**
     * The notification with id 1 from the shadow NotificationManager, or null when none is
     * showing, which the switch-off check relies on.
     */
    private Notification shortcut() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
    }

    @Test
    public void clapSettingsAreStored() {
        SettingsActivity settings = start(SettingsActivity.class);
        settings.flashSwitch.performClick();
        assertEquals("true", prefs().getString("torch", ""));
        // The progress is set from code, not by a drag, yet the activity is still expected to
        // store it and show it as the decimal string "15".
        settings.seekBar.setProgress(15);
        assertEquals("15", prefs().getString("seekbar", ""));
        assertEquals("15", settings.seekTextView.getText().toString());
        settings.lockedSwitch.performClick();
        assertTrue(prefs().getBoolean("locked", false));

        // Turning the switch on must post notification 1 on channel "MYCHANNEL" whose tap opens
        // FindPhoneActivity; clicking it again must cancel that notification.
        settings.notificationSwitch.performClick();
        assertTrue(prefs().getBoolean("isChecke", false));
        Notification notification = shortcut();
        assertEquals("MYCHANNEL", notification.getChannelId());
        assertEquals(FindPhoneActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        settings.notificationSwitch.performClick();
        assertNull(shortcut());

        click(screen(settings), R.id.backBtn);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void reopeningRestoresTheSettings() {
        // The values are stored before the activity starts, so only its startup code can apply
        // them; the string "1" must become progress 1.
        prefs().edit().putString("torch", "true").putString("seekbar", "1").putBoolean("isChecke", true)
                .putBoolean("locked", true).apply();
        SettingsActivity settings = start(SettingsActivity.class);
        assertTrue(settings.flashSwitch.isChecked());
        assertTrue(settings.lockedSwitch.isChecked());
        assertTrue(settings.notificationSwitch.isChecked());
        assertEquals(1, settings.seekBar.getProgress());
        assertEquals("1", settings.seekTextView.getText().toString());
        // The notification is present without any click, so it must be posted at startup from the
        // stored flag.
        assertEquals("MYCHANNEL", shortcut().getChannelId());
    }

    @Test
    public void toneChoiceIsStored() {
        // The stored tune keywords differ from the radio names: knockRadio maps to "knocking",
        // sirenRadio to "police" and dribbleRadio to "dribble".
        prefs().edit().putString("tune", "dribble").apply();
        SelectToneActivity tones = start(SelectToneActivity.class);
        assertTrue(tones.dribbleRadio.isChecked());
        tones.knockRadio.performClick();
        assertEquals("knocking", prefs().getString("tune", ""));
        tones.sirenRadio.performClick();
        assertEquals("police", prefs().getString("tune", ""));
        tones.dribbleRadio.performClick();
        assertEquals("dribble", prefs().getString("tune", ""));
        click(screen(tones), R.id.backBtn);
        assertTrue(tones.isFinishing());
    }

    @Test
    public void withNoToneStoredTheFileOptionOpensThePicker() {
        SelectToneActivity tones = start(SelectToneActivity.class);
        assertTrue(tones.knockRadio.isChecked());
        pickFile(tones);
    }

    /**
     * The click must start ACTION_GET_CONTENT for any audio type; the intent is returned so a test
     * can answer it with receiveResult.
     */
    private Intent pickFile(SelectToneActivity tones) {
        tones.fromFileRadio.performClick();
        Intent pick = shadowOf(tones).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("audio/*", pick.getType());
        return pick;
    }

    @Test
    public void aPickedFileBecomesTheTune() {
        prefs().edit().putString("tune", "police").apply();
        SelectToneActivity tones = start(SelectToneActivity.class);
        Intent pick = pickFile(tones);
        // A cancelled pick with no data must leave the earlier "police" choice in place.
        shadowOf(tones).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertEquals("police", prefs().getString("tune", ""));

        // For a file Uri the path itself becomes the tune, and its last segment, "ring.mp3", is
        // kept as fileName and shown as the file option's label.
        shadowOf(tones).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File("/sdcard/Music/ring.mp3"))));
        assertEquals("/sdcard/Music/ring.mp3", prefs().getString("tune", ""));
        assertEquals("ring.mp3", prefs().getString("fileName", ""));
        assertEquals("ring.mp3", tones.fromFileRadio.getText().toString());

        // Content the provider gives no path for is copied into the app's files.
        Uri content = Uri.parse("content://media.example/audio/bell.ogg");
        // The shadow resolver serves three bytes for this Uri; a 3-byte bell.ogg in getFilesDir()
        // shows the content was copied whole, under the name of its last segment.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(content, () -> new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(tones).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(content));
        File copy = new File(app.getFilesDir(), "bell.ogg");
        assertEquals(copy.getPath(), prefs().getString("tune", ""));
        assertEquals(3, copy.length());
        assertEquals("bell.ogg", ((RadioButton) tones.findViewById(R.id.fromFile)).getText().toString());
    }
}
