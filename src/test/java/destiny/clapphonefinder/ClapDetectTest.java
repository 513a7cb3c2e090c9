/*
 * Drives the clap-listening service and the alarm screen under Robolectric. The microphone helper
 * installs a ShadowAudioRecord source that returns generated noise, clap or tone buffers, so every
 * read the service makes is scripted; startListening then creates and starts the service, and the
 * @After hook stops it so it does not run into the next test. Detection tests watch the
 * application's queue of started activities for the alarm intent, while alarm tests write
 * preferences first and then build DetectActivity, inspecting its overlay windows, media player
 * state and the torch history.
 */
package destiny.clapphonefinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.Random;

import destiny.clapphonefinder.Utils.Activities.DetectActivity;
import destiny.clapphonefinder.Utils.Activities.SplashActivity;
import destiny.clapphonefinder.Utils.Services.ClapService;

public class ClapDetectTest extends AppTest {
    /**
     * A fixed seed gives the same noise on every run, so a pass or failure repeats exactly.
     */
    private final Random random = new Random(7);
    private ClapService service;

    /** Room noise, with a clap (a loud crack that dies away) at its start when asked. */
    private short[] buffer(boolean clap, int count) {
        short[] samples = new short[count];
        for (int i = 0; i < count; i++) {
            // Background noise is uniform in -300 to 299, far below the clap peaks.
            samples[i] = (short) (random.nextInt(600) - 300);
            if (clap && i < 120) {
                // The clap fills the first 120 samples with alternating signs and an amplitude
                // falling linearly from 30000: i=0 gives 30000, i=1 gives -29750, i=60 gives
                // 15000, i=119 gives -250. Samples from 120 on keep the noise; a buffer shorter
                // than 120 holds only the clap.
                samples[i] = (short) ((i % 2 == 0 ? 30000 : -30000) * (120 - i) / 120);
            }
        }
        return samples;
    }

    /** Feeds the microphone quiet buffers, then, from the given read on, claps or a loud tone. */
    private void microphone(int quietReads, String sound) {
        // A one-element array lets the lambda keep a read counter, since a plain local int can't
        // be changed inside it.
        int[] reads = {0};
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                // The postfix increment compares the old count, so with quietReads 40 reads 0 to
                // 39 are noise and every read from 40 on starts with a clap.
                short[] samples = buffer(reads[0]++ >= quietReads && sound.equals("clap"), size);
                // This check sees the already incremented count, so the tone begins on the same
                // read a clap would: with quietReads 0, the first read (count now 1) is tone. The
                // sine has amplitude 25000 and a period of about 31.4 samples, giving loud sound
                // that stays steady across the whole buffer.
                for (int i = 0; sound.equals("tone") && reads[0] > quietReads && i < size; i++) {
                    samples[i] = (short) (25000 * Math.sin(i / 5.0));
                }
                // The caller's offset is honoured, and returning size reports every read as
                // completely filled.
                System.arraycopy(samples, 0, data, offset, size);
                return size;
            }
        });
    }

    private void startListening() {
        // Flags 0 and start id 1 are passed to onStartCommand.
        service = Robolectric.buildService(ClapService.class).create().startCommand(0, 1).get();
    }

    @After
    public void stopListening() {
        if (service != null) {
            service.stopDetection();
        }
    }

    private Intent detectOpened() throws InterruptedException {
        // Peeking leaves the intent queued, so the following get returns and removes that same
        // intent.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    private void assertNothingHeard() throws InterruptedException {
        // The real-time sleep gives detection a chance to act before checking that no activity
        // started and the service is still listening.
        Thread.sleep(300);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(service.listening);
    }

    @Test
    public void aClapAfterRoomNoiseOpensTheAlarm() throws InterruptedException {
        // Forty noise reads come first, so the clap arrives only after the service has heard room
        // noise.
        microphone(40, "clap");
        startListening();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        Intent detect = detectOpened();
        assertEquals(DetectActivity.class.getName(), detect.getComponent().getClassName());
        assertTrue((detect.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // Once a clap is detected the service stops listening and its recorder field is cleared.
        assertFalse(service.listening);
        assertNull(service.audioRecord);
    }

    @Test
    public void quietRoomAndSteadyLoudSoundAreNoClaps() throws InterruptedException {
        // Integer.MAX_VALUE quiet reads are never reached during the test, so every buffer is
        // plain noise.
        microphone(Integer.MAX_VALUE, "clap");
        startListening();
        assertNothingHeard();
        // This first service is stopped by hand because the @After hook only stops the instance
        // that the second startListening stores.
        service.stopDetection();

        // Zero quiet reads with "tone" make every read the loud sine, which must not count as a
        // clap.
        microphone(0, "tone");
        startListening();
        assertNothingHeard();
    }

    @Test
    public void whenLockedOnlyClapsOnTheLockedPhoneCount() throws InterruptedException {
        // With "locked" on and the keyguard still unlocked, claps alone must not start the alarm.
        prefs().edit().putBoolean("locked", true).apply();
        microphone(0, "clap");
        startListening();
        assertNothingHeard();

        // The keyguard is locked while the same service keeps running, and the claps that follow
        // now open DetectActivity without a restart.
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setKeyguardLocked(true);
        assertEquals(DetectActivity.class.getName(), detectOpened().getComponent().getClassName());
    }

    private DetectActivity alarm(String check, String pin) {
        prefs().edit().putString("check", check).putString("pin", pin).apply();
        return start(DetectActivity.class);
    }

    private static List<View> overlays(DetectActivity activity) {
        return windows(activity.windowManager);
    }

    private static ShadowMediaPlayer.State sound(DetectActivity activity) {
        return shadowOf(activity.mediaPlayer).getState();
    }

    @Test
    public void pinOverlayEndsTheAlarmOnTheRightPin() {
        // Torch on and seekbar 15 are stored so the right pin can be seen resetting them to
        // "false" and "10".
        prefs().edit().putString("torch", "true").putString("seekbar", "15").putBoolean("locked", true).apply();
        DetectActivity activity = alarm("true", "1234");
        assertTrue(overlays(activity).contains(activity.proximityView));
        assertEquals(ShadowMediaPlayer.State.STARTED, sound(activity));
        assertAlarmVolume();

        // A wrong pin shows the incorrect-pin text, empties the entry and leaves the alarm
        // running.
        enterPin(activity.proximityView, "9999");
        assertEquals(app.getString(R.string.passIncorrect),
                ((TextView) activity.proximityView.findViewById(R.id.upperTV)).getText().toString());
        assertEquals("", ((TextView) activity.proximityView.findViewById(R.id.passwordET)).getText().toString());
        assertFalse(activity.isFinishing());

        enterPin(activity.proximityView, "1234");
        assertEquals("false", prefs().getString("check", ""));
        assertEquals("", prefs().getString("pin", "x"));
        assertEquals("false", prefs().getString("torch", ""));
        assertEquals("10", prefs().getString("seekbar", ""));
        assertFalse(prefs().getBoolean("locked", true));
        assertFalse(overlays(activity).contains(activity.proximityView));
        assertEquals(ShadowMediaPlayer.State.STOPPED, sound(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutAPinTheStopButtonEndsTheAlarm() {
        // With an empty pin, the plain overlayView with its stop button is shown instead of the
        // pin keypad.
        DetectActivity activity = alarm("true", "");
        assertTrue(overlays(activity).contains(activity.overlayView));
        click(activity.overlayView, R.id.button2);
        assertFalse(overlays(activity).contains(activity.overlayView));
        assertEquals(ShadowMediaPlayer.State.STOPPED, sound(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void detectionSwitchedOffGoesBackToTheStartWithoutSound() {
        // With check "false", the activity moves on to SplashActivity without creating a media
        // player or adding either overlay.
        DetectActivity activity = alarm("false", "");
        next(activity, SplashActivity.class);
        assertNull(activity.mediaPlayer);
        assertFalse(overlays(activity).contains(activity.overlayView));
        assertFalse(overlays(activity).contains(activity.proximityView));
    }

    @Test
    public void theChosenTunePlays() {
        // With no "tune" preference the knocking resource plays; the name "police" maps to its own
        // resource, and a file path becomes the player's data source.
        assertEquals(R.raw.knocking, shadowOf(alarm("true", "").mediaPlayer).getSourceResId());
        prefs().edit().putString("tune", "police").apply();
        assertEquals(R.raw.police, shadowOf(alarm("true", "").mediaPlayer).getSourceResId());
        prefs().edit().putString("tune", "/sdcard/Music/ring.mp3").apply();
        assertEquals(DataSource.toDataSource("/sdcard/Music/ring.mp3"),
                shadowOf(alarm("true", "").mediaPlayer).getDataSource());
        // A file that can't be read plays the default tune.
        ShadowMediaPlayer.addException(DataSource.toDataSource("/sdcard/Music/gone.mp3"), new IOException("gone"));
        // addException makes that data source throw IOException, so the alarm must fall back to
        // the knocking resource and still start.
        prefs().edit().putString("tune", "/sdcard/Music/gone.mp3").apply();
        DetectActivity gone = alarm("true", "");
        assertEquals(R.raw.knocking, shadowOf(gone.mediaPlayer).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, sound(gone));
    }

    @Test
    public void theTorchBlinksUntilTheRightPin() throws InterruptedException {
        // Records each torch state in order, with true meaning on.
        List<Boolean> torch = watchTorch();
        prefs().edit().putString("torch", "true").putString("check", "true").putString("pin", "1234").apply();
        ActivityController<DetectActivity> screen = Robolectric.buildActivity(DetectActivity.class).setup();
        DetectActivity activity = screen.get();
        // Advancing the main looper by 100 ms of virtual time lets the scheduled blinks begin;
        // waitFor then needs an on followed by an off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        waitFor(() -> torch.contains(true) && !torch.get(torch.size() - 1));

        enterPin(activity.proximityView, "1234");
        // The real sleep lets any blink already in progress finish before the number of changes is
        // taken.
        Thread.sleep(600);
        int changes = torch.size();
        // Virtual and real time both pass here, and the assertions need no new torch changes with
        // the torch left off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Thread.sleep(300);
        assertEquals(changes, torch.size());
        assertFalse(torch.get(changes - 1));
        // Destroying the screen must cancel torchTimer.
        screen.destroy();
        assertTrue(shadowOf(activity.torchTimer).isCancelled());
    }
}
