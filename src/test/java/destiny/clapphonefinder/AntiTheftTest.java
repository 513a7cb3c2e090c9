/*
 * Drives the anti-theft screens through Robolectric. On first run, ProximitySensorActivity leads
 * to the guide and then the password screen; the alarm is then armed, set off by a proximity
 * reading and silenced with the stored PIN. The helpers share one flow: back returns to the alarm
 * screen that the password screen asked for, and armed skips the guide by seeding the first-run
 * flag and a password. Time is advanced by idling the main looper rather than by sleeping.
 */
package destiny.clapphonefinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.hardware.Sensor;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import destiny.clapphonefinder.Utils.Activities.AntiTheftGuid;
import destiny.clapphonefinder.Utils.Activities.ProximitySensorActivity;
import destiny.clapphonefinder.Utils.Activities.ProxmityPasswordActivity;

public class AntiTheftTest extends AppTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static ProximitySensorActivity back(ProxmityPasswordActivity passwordScreen) {
        Intent back = next(passwordScreen, ProximitySensorActivity.class);
        // The password screen must return with CLEAR_TOP, so that the screens above the alarm
        // screen are closed instead of a second alarm screen being piled on. The test then builds
        // that screen from the returned intent.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        return Robolectric.buildActivity(ProximitySensorActivity.class, back).setup().get();
    }

    /** Armed by the main button, with the countdown run out. */
    private ProximitySensorActivity armed() {
        // isFirstRun_ps set to "false" keeps the screen from opening the guide, and passprox gives
        // the overlay a PIN to check.
        prefs().edit().putString("isFirstRun_ps", "false").putString("passprox", "1234").apply();
        ProximitySensorActivity alarm = start(ProximitySensorActivity.class);
        alarm.mainButton.performClick();
        // Five seconds of looper time runs the arming countdown to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return alarm;
    }

    @Test
    public void fromArmingToAReadingToTheRightPassword() {
        Sensor proximity = addSensor(Sensor.TYPE_PROXIMITY);
        // With no first-run flag stored, the screen starts AntiTheftGuid as soon as it opens.
        ProximitySensorActivity firstRun = start(ProximitySensorActivity.class);
        AntiTheftGuid guide = follow(firstRun, AntiTheftGuid.class);
        click(screen(guide), R.id.nextTv);
        ProxmityPasswordActivity setPassword = follow(guide, ProxmityPasswordActivity.class);
        enterPin(screen(setPassword), "1234");
        enterPin(screen(setPassword), "1234");
        assertEquals("1234", prefs().getString("passprox", ""));
        assertEquals("true", prefs().getString("proximity", ""));
        ProximitySensorActivity alarm = back(setPassword);

        // The password screen left the alarm stored as on, so the first tap switches it off and
        // the second tap starts the countdown.
        alarm.mainButton.performClick();
        assertEquals("DEACTIVATED! alarm for Intruder.", alarm.timeView.getText().toString());
        alarm.mainButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(alarm.timeView.getText().toString().endsWith("seconds move your phone For INTRUDER alarm!"));
        // A reading one second into the countdown plays nothing; readings count only once the
        // countdown has run out.
        sense(proximity, 5f);
        assertNull(alarm.alarmPlayer);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("Alarm for INTRUDER is ACTIVATED!", alarm.timeView.getText().toString());

        // In this run the reading of 3 starts nothing, while the following 5 starts the police
        // siren at the alarm volume and adds the PIN overlay window.
        sense(proximity, 3f);
        assertNull(alarm.alarmPlayer);
        sense(proximity, 5f);
        assertEquals(R.raw.police, shadowOf(alarm.alarmPlayer).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(alarm.alarmPlayer).getState());
        assertAlarmVolume();
        View overlay = alarm.localView;
        assertTrue(windows(alarm.windowManager).contains(overlay));

        // While the siren sounds, the main button only points to the overlay and is disabled, so
        // the alarm cannot be switched off without the PIN.
        alarm.mainButton.performClick();
        assertEquals("TOUCH ME PLEASE TO ENTER YOUR PASS.", alarm.timeView.getText().toString());
        assertFalse(alarm.mainButton.isEnabled());
        enterPin(overlay, "9999");
        assertEquals("", text(overlay, R.id.passwordET));
        assertTrue(windows(alarm.windowManager).contains(overlay));

        // The shadow is taken before the right PIN is entered, because releasing the siren clears
        // alarmPlayer, as the next test shows.
        ShadowMediaPlayer player = shadowOf(alarm.alarmPlayer);
        enterPin(overlay, "1234");
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
        assertFalse(windows(alarm.windowManager).contains(overlay));
        assertTrue(alarm.mainButton.isEnabled());
        assertTrue(alarm.infoButton.isEnabled());
        assertEquals("false", prefs().getString("proximity", ""));
        assertFalse(alarm.alarmActive);

        // The info button opens the guide again, not only on first run.
        click(screen(alarm), R.id.info);
        next(alarm, AntiTheftGuid.class);
    }

    @Test
    public void aReadingWhileTheSirenSoundsStartsNoSecondOne() {
        Sensor proximity = addSensor(Sensor.TYPE_PROXIMITY);
        ProximitySensorActivity alarm = armed();
        sense(proximity, 5f);
        ShadowMediaPlayer player = shadowOf(alarm.alarmPlayer);
        View overlay = alarm.localView;
        // A reading of 0 followed by 5 while the siren sounds must not stack a second siren or
        // overlay: after the one PIN entry, no player and no window with a PIN field remain.
        sense(proximity, 0f);
        sense(proximity, 5f);
        enterPin(overlay, "1234");
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
        assertNull(alarm.alarmPlayer);
        for (View window : windows(alarm.windowManager)) {
            assertNull(window.findViewById(R.id.passwordET));
        }
    }

    @Test
    public void passwordIsSetOnlyByTwoMatchingPasses() {
        ProxmityPasswordActivity setPassword = start(ProxmityPasswordActivity.class);
        View keypad = screen(setPassword);
        // A two-digit entry stays in the field after OK, so a PIN this short is neither accepted
        // nor cleared.
        enterPin(keypad, "12");
        assertEquals("12", text(keypad, R.id.passwordET));
        // Two cancel taps come before the next entry, and that 1111 is then taken as a full first
        // pass.
        click(keypad, R.id.btncancel);
        click(keypad, R.id.btncancel);
        enterPin(keypad, "1111");
        assertEquals("Enter again to Confirm your Password", text(keypad, R.id.upperTV));
        enterPin(keypad, "2222");
        assertEquals("Set your Password Ex.1234", text(keypad, R.id.upperTV));
        assertEquals("", prefs().getString("passprox", ""));
        assertNull(shadowOf(setPassword).getNextStartedActivity());

        // With a password stored, entering it goes straight back and rewrites nothing.
        prefs().edit().putString("passprox", "1234").putString("proximity", "false").apply();
        // 5555 goes first to show that a wrong entry does not return to the alarm screen.
        enterPin(keypad, "5555");
        enterPin(keypad, "1234");
        back(setPassword);
        assertEquals("false", prefs().getString("proximity", ""));
        assertEquals("1234", prefs().getString("passprox", ""));
    }

    @Test
    public void backAsksToConfirmWhileTheAlarmIsActive() {
        Sensor proximity = addSensor(Sensor.TYPE_PROXIMITY);
        ProximitySensorActivity alarm = armed();
        // A negative reading also sounds the siren, so Back now needs confirming.
        sense(proximity, -5f);
        alarm.onBackPressed();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.confirm), shadowOf(confirm).getTitle());
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(alarm.isFinishing());
        assertEquals("true", prefs().getString("proximity", ""));

        alarm.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("false", prefs().getString("proximity", ""));
        assertTrue(alarm.isFinishing());
    }

    @Test
    public void backLeavesAtOnceWhileNoAlarmIsActive() {
        // Armed without any reading, so no siren sounds and Back skips the confirmation dialog.
        ProximitySensorActivity alarm = armed();
        click(screen(alarm), R.id.backBtn);
        assertTrue(alarm.isFinishing());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
