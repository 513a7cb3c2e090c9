/*
 * Follows the don't-touch feature from first visit to unlock. The guide appears once; the activate
 * button then opens DontTouchMyPhonePasswordActivity, which stores a pin as "passDontTouch" after
 * two matching entries. Once overlays are allowed, activating leads through AlertActivity, whose
 * delay ends in DontTouchMyPhoneService starting; accelerometer readings fed through sense make
 * that service open DontTouchDetectActivity. The detect screen is built from the very intent the
 * service started, so the test sees the same extras and flags. Its overlay keypad accepts the
 * stored pin to stop sound, torch, lock task and overlay.
 */
package destiny.clapphonefinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Sensor;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;
import java.util.List;

import destiny.clapphonefinder.Utils.Activities.AlertActivity;
import destiny.clapphonefinder.Utils.Activities.DontTouchActivity;
import destiny.clapphonefinder.Utils.Activities.DontTouchDetectActivity;
import destiny.clapphonefinder.Utils.Activities.DontTouchGuid;
import destiny.clapphonefinder.Utils.Activities.DontTouchMyPhonePasswordActivity;
import destiny.clapphonefinder.Utils.Activities.FlashSettingActivity;
import destiny.clapphonefinder.Utils.Activities.SelectToneActivity;
import destiny.clapphonefinder.Utils.Activities.VolumSettingsActivity;
import destiny.clapphonefinder.Utils.Services.DontTouchMyPhoneService;

public class DontTouchTest extends AppTest {

    /** The first visit: the guide, whose Next leaves a DontTouchActivity with working buttons. */
    private DontTouchActivity firstVisit() {
        DontTouchActivity firstRun = start(DontTouchActivity.class);
        // On the first run activateButton stays null; the screen only leads to the guide.
        assertNull(firstRun.activateButton);
        DontTouchGuid guide = follow(firstRun, DontTouchGuid.class);
        click(screen(guide), R.id.nextTv);
        Intent back = next(guide, DontTouchActivity.class);
        // The guide returns with CLEAR_TOP, and an activity built from that intent is the one
        // whose buttons work.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        return Robolectric.buildActivity(DontTouchActivity.class, back).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void fromActivationToUnlock() throws InterruptedException {
        DontTouchActivity dontTouch = firstVisit();
        // Activating before any pin exists opens pin setup first.
        click(screen(dontTouch), R.id.activateBtn);
        DontTouchMyPhonePasswordActivity setPin = follow(dontTouch, DontTouchMyPhonePasswordActivity.class);
        enterPin(screen(setPin), "1234");
        enterPin(screen(setPin), "1234");
        assertEquals("1234", prefs().getString("passDontTouch", ""));
        assertTrue(setPin.isFinishing());

        ShadowSettings.setCanDrawOverlays(true);
        click(screen(dontTouch), R.id.activateBtn);
        // The request is recorded both as started for result and as a plain start, so the plain
        // one is drained as well before AlertActivity is followed.
        assertEquals(123, shadowOf(dontTouch).getNextStartedActivityForResult().requestCode);
        shadowOf(dontTouch).getNextStartedActivity();
        idle();
        AlertActivity alert = follow(dontTouch, AlertActivity.class);
        // No service runs until five seconds of virtual main-looper time pass in AlertActivity.
        assertNull(shadowOf(app).getNextStartedService());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(DontTouchMyPhoneService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());

        Sensor accelerometer = addSensor(Sensor.TYPE_ACCELEROMETER);
        // A new service instance is created after the sensor is added, so it listens to that
        // sensor.
        Robolectric.buildService(DontTouchMyPhoneService.class).create().startCommand(0, 1);
        sense(accelerometer, 0f, 0.2f, 9.8f);
        // Against the resting first reading this differs by 2.5, 1.3 and -0.8, enough to set off
        // the alarm, unlike the jitter of about 0.5 in theGuardIgnoresJitterAndGoesOffOnce.
        sense(accelerometer, 2.5f, 1.5f, 9.0f);
        Intent alarm = shadowOf(app).getNextStartedActivity();
        assertEquals(DontTouchDetectActivity.class.getName(), alarm.getComponent().getClassName());
        assertTrue((alarm.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // The flash preference and the torch recorder are both set before the screen is built, so
        // its blinking is captured from the start.
        prefs().edit().putString("flashDPA", "true").apply();
        List<Boolean> torch = watchTorch();
        DontTouchDetectActivity detect = Robolectric.buildActivity(DontTouchDetectActivity.class, alarm).setup().get();
        // Opening the detect screen stops the guard service.
        assertEquals(DontTouchMyPhoneService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertAlarmVolume();
        assertEquals(R.raw.knocking, shadowOf(detect.mediaPlayer).getSourceResId());
        // The screen starts lock task mode, which only the right pin ends.
        assertTrue(shadowOf(detect).isLockTask());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        waitFor(() -> torch.contains(true));

        View overlay = detect.overlayView;
        assertTrue(windows(detect.windowManager).contains(overlay));
        // A wrong pin shows a toast and empties the entry, leaving everything else running.
        enterPin(overlay, "9999");
        assertEquals(app.getString(R.string.passIncorrect), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(overlay, R.id.passwordET));
        // The shadow is kept beforehand because the right pin nulls the mediaPlayer field; END
        // shows that the player was released.
        ShadowMediaPlayer player = shadowOf(detect.mediaPlayer);
        enterPin(overlay, "1234");
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
        assertNull(detect.mediaPlayer);
        assertFalse(detect.locked);
        assertTrue(shadowOf(detect.flashTimer).isCancelled());
        assertFalse(windows(detect.windowManager).contains(overlay));
        assertFalse(shadowOf(detect).isLockTask());
        next(detect, DontTouchActivity.class);
        assertTrue(detect.isFinishing());
        // The blinks already started end with the torch off.
        Thread.sleep(600);
        assertFalse(torch.get(torch.size() - 1));
    }

    @Test
    public void anUnreadableTuneFileSoundsTheDefaultTune() {
        // Preparing that path throws IOException, so the knocking resource must play instead and
        // reach STARTED.
        ShadowMediaPlayer.addException(DataSource.toDataSource("/sdcard/Music/gone.mp3"), new IOException("gone"));
        prefs().edit().putString("tune", "/sdcard/Music/gone.mp3").apply();
        DontTouchDetectActivity detect = start(DontTouchDetectActivity.class);
        assertEquals(R.raw.knocking, shadowOf(detect.mediaPlayer).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(detect.mediaPlayer).getState());
    }

    @Test
    public void screenRowsOpenTheirSettings() {
        DontTouchActivity dontTouch = firstVisit();
        // Each row opens its own screen, and next consumes every intent so the targets are checked
        // in order.
        click(screen(dontTouch), R.id.info);
        next(dontTouch, DontTouchGuid.class);
        click(screen(dontTouch), R.id.volumSettingsLay);
        next(dontTouch, VolumSettingsActivity.class);
        click(screen(dontTouch), R.id.flashSettingsLay);
        next(dontTouch, FlashSettingActivity.class);
        click(screen(dontTouch), R.id.selectToneLay);
        next(dontTouch, SelectToneActivity.class);
        click(screen(dontTouch), R.id.changePinLay);
        next(dontTouch, DontTouchMyPhonePasswordActivity.class);
        click(screen(dontTouch), R.id.backBtn);
        assertTrue(dontTouch.isFinishing());
    }

    @Test
    public void changingThePinAsksForTheOldOneFirst() {
        prefs().edit().putString("passDontTouch", "1234").apply();
        DontTouchMyPhonePasswordActivity pin = start(DontTouchMyPhonePasswordActivity.class);
        View keypad = screen(pin);
        // With a pin stored, the keypad first asks for the old one.
        assertEquals(app.getString(R.string.enter_old_password), text(keypad, R.id.upperTV));
        enterPin(keypad, "12");
        assertEquals(app.getString(R.string.passwordAuth), ShadowToast.getTextOfLatestToast());
        // Three cancels after two digits leave the entry empty; the third cancel, on an empty
        // entry, must do no harm.
        click(keypad, R.id.btncancel);
        click(keypad, R.id.btncancel);
        click(keypad, R.id.btncancel);
        // A wrong old pin shows the incorrect toast and stays on the old-pin step.
        enterPin(keypad, "4321");
        assertEquals(app.getString(R.string.passIncorrect), ShadowToast.getTextOfLatestToast());
        assertEquals(app.getString(R.string.enter_old_password), text(keypad, R.id.upperTV));

        enterPin(keypad, "1234");
        assertEquals(app.getString(R.string.enter_password), text(keypad, R.id.upperTV));
        enterPin(keypad, "5678");
        // Mismatched new entries keep the new-pin prompt and leave the stored pin unchanged.
        enterPin(keypad, "8765");
        assertEquals(app.getString(R.string.enter_password), text(keypad, R.id.upperTV));
        assertEquals("1234", prefs().getString("passDontTouch", ""));
        enterPin(keypad, "5678");
        enterPin(keypad, "5678");
        assertEquals("5678", prefs().getString("passDontTouch", ""));
        assertTrue(pin.isFinishing());
    }

    @Test
    public void theGuardIgnoresJitterAndGoesOffOnce() {
        Sensor accelerometer = addSensor(Sensor.TYPE_ACCELEROMETER);
        DontTouchMyPhoneService guard = Robolectric.buildService(DontTouchMyPhoneService.class).create().startCommand(0, 1).get();
        // Starting the guard posts a foreground notification.
        assertNotNull(shadowOf(guard).getLastForegroundNotification());
        // A resting reading followed by a change of about 0.5 per axis stays below the trigger.
        sense(accelerometer, 0f, 0f, 9.8f);
        sense(accelerometer, 0.5f, 0.5f, 10.5f);
        assertNull(shadowOf(app).getNextStartedActivity());
        // A jump of 3 on x sets off the alarm; the following jump of 5 on y must not start a
        // second one.
        sense(accelerometer, 3f, 0f, 9.8f);
        sense(accelerometer, 0f, 5f, 9.8f);
        assertEquals(DontTouchDetectActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
