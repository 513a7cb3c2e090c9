/*
 * Tests torch alerts for calls and SMS. Tapping callSwitch or smsSwitch stores "CallInFlash" or
 * "SmsInFlash" as the strings "true" or "false" and asks for READ_PHONE_STATE. A phone-state
 * broadcast with the ringing state, or an SMS-received broadcast, must then blink the torch
 * exactly three times, as recorded by watchTorch, when the matching switch is on, and not at all
 * when it is off.
 */
package destiny.clapphonefinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.TelephonyManager;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import destiny.clapphonefinder.Utils.Activities.FlashAlertActivity;

public class FlashAlertTest extends AppTest {
    /** Three blinks, ending with the torch off. */
    private static final List<Boolean> BLINKS = Arrays.asList(false, true, false, true, false, true, false);

    private static Intent ringing() {
        // A phone-state change carrying the ringing state, which is what a call alert responds to.
        return new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING);
    }

    @Test
    public void switchedOnAlertsBlinkTheTorch() throws InterruptedException {
        List<Boolean> torch = watchTorch();
        FlashAlertActivity alerts = start(FlashAlertActivity.class);
        assertFalse(alerts.callSwitch.isOn());
        alerts.callSwitch.performClick();
        assertEquals("true", prefs().getString("CallInFlash", ""));
        assertEquals(Manifest.permission.READ_PHONE_STATE,
                shadowOf(alerts).getLastRequestedPermission().requestedPermissions[0]);

        app.sendBroadcast(ringing());
        // The recorded states must equal BLINKS exactly: starting off, three on-off pairs, ending
        // off.
        waitFor(() -> torch.equals(BLINKS));

        // RECEIVE_SMS is granted beforehand, and the last permission request is still for
        // READ_PHONE_STATE.
        shadowOf(app).grantPermissions(Manifest.permission.RECEIVE_SMS);
        alerts.smsSwitch.performClick();
        assertEquals("true", prefs().getString("SmsInFlash", ""));
        assertEquals(Manifest.permission.READ_PHONE_STATE,
                shadowOf(alerts).getLastRequestedPermission().requestedPermissions[0]);
        // The record is cleared so the SMS blinks are compared from empty.
        torch.clear();
        app.sendBroadcast(new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION));
        waitFor(() -> torch.equals(BLINKS));

        click(screen(alerts), R.id.backBtn);
        assertTrue(alerts.isFinishing());
    }

    @Test
    public void switchedOffAlertsLeaveTheTorchAlone() throws InterruptedException {
        List<Boolean> torch = watchTorch();
        prefs().edit().putString("CallInFlash", "true").putString("SmsInFlash", "true").apply();
        FlashAlertActivity alerts = start(FlashAlertActivity.class);
        assertTrue(alerts.callSwitch.isOn());
        // Both switches start on from preferences, and one tap each turns them off.
        alerts.callSwitch.performClick();
        alerts.smsSwitch.performClick();
        assertEquals("false", prefs().getString("CallInFlash", ""));
        assertEquals("false", prefs().getString("SmsInFlash", ""));

        app.sendBroadcast(ringing());
        app.sendBroadcast(new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION));
        // idle plus a real 300 ms sleep give any blink a chance to run before checking that the
        // torch was never touched.
        idle();
        Thread.sleep(300);
        assertTrue(torch.isEmpty());
    }
}
