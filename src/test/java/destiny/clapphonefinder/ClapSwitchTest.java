/*
 * Walks through switching the clap finder on and off. On the first visit FindPhoneActivity opens
 * its guide. Switching on shows an AlertDialog asking about a pin; yes leads to PasswordActivity,
 * which needs the same four digits twice, and no activates without one. Either way "check" becomes
 * "true" in preferences and ClapService is started, while switching off sets "check" to "false",
 * clears "pin" and stops the service. The info and settings buttons first show a waiting dialog
 * that idle dismisses, and only then navigate.
 */
package destiny.clapphonefinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import destiny.clapphonefinder.Utils.Activities.FindPhoneActivity;
import destiny.clapphonefinder.Utils.Activities.PasswordActivity;
import destiny.clapphonefinder.Utils.Activities.SettingsActivity;
import destiny.clapphonefinder.Utils.Activities.findPhoneGuid;
import destiny.clapphonefinder.Utils.Services.ClapService;

public class ClapSwitchTest extends AppTest {

    private void assertClapServiceStarted() {
        // Takes the next started service from the application's queue, so each call consumes one
        // start.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(ClapService.class.getName(), service.getComponent().getClassName());
    }

    private AlertDialog switchOn(FindPhoneActivity activity) {
        activity.clapSwitch.performClick();
        // The latest alert dialog is the one the switch click has just opened.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void switchingOnWithAPin() {
        ActivityController<FindPhoneActivity> controller = Robolectric.buildActivity(FindPhoneActivity.class).setup();
        FindPhoneActivity activity = controller.get();
        // The first visit opens the guide; its Next finishes the guide and leaves the switch off.
        findPhoneGuid guide = follow(activity, findPhoneGuid.class);
        click(screen(guide), R.id.nextTv);
        assertTrue(guide.isFinishing());
        assertFalse(activity.clapSwitch.isOn());

        AlertDialog dialog = switchOn(activity);
        assertEquals(app.getString(R.string.enablePin), shadowOf(dialog).getTitle());
        // The positive button chooses a pin, and idle runs the posted work that starts
        // PasswordActivity.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        PasswordActivity pin = follow(activity, PasswordActivity.class);
        // Entering the same four digits twice confirms the pin, stores it with check "true" and
        // finishes the screen.
        enterPin(screen(pin), "1234");
        enterPin(screen(pin), "1234");
        assertEquals("1234", prefs().getString("pin", ""));
        assertEquals("true", prefs().getString("check", ""));
        assertTrue(pin.isFinishing());

        // Taking the activity back through stop and resume makes it show the stored state: switch
        // on, "Activated" and a started service.
        controller.pause().stop().restart().start().resume();
        assertTrue(activity.clapSwitch.isOn());
        assertEquals("Activated", activity.statusText.getText().toString());
        assertClapServiceStarted();
        // The guide showed on the first visit only.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void switchingOnWithoutAPinAndOff() {
        FindPhoneActivity activity = start(FindPhoneActivity.class);
        // The negative button activates without a pin, so "pin" stays empty.
        switchOn(activity).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("true", prefs().getString("check", ""));
        assertEquals("", prefs().getString("pin", ""));
        assertEquals("Activated", activity.statusText.getText().toString());
        assertClapServiceStarted();
        // A fresh instance reads the same state back from preferences.
        FindPhoneActivity later = start(FindPhoneActivity.class);
        assertTrue(later.clapSwitch.isOn());
        assertEquals("Activated", later.statusText.getText().toString());

        // A pin stored before switching off is cleared along with "check".
        prefs().edit().putString("pin", "1234").apply();
        activity.clapSwitch.performClick();
        assertFalse(activity.clapSwitch.isOn());
        assertEquals("false", prefs().getString("check", ""));
        assertEquals("", prefs().getString("pin", ""));
        assertEquals(ClapService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void pinNeedsFourDigitsTwiceAlike() {
        PasswordActivity pin = start(PasswordActivity.class);
        TextView entry = pin.findViewById(R.id.passwordET);
        TextView prompt = pin.findViewById(R.id.upperTV);
        // Two digits are not a full pin, so the prompt stays on the authentication text and the
        // digits remain.
        enterPin(screen(pin), "12");
        assertEquals(app.getString(R.string.passwordAuth), prompt.getText().toString());
        assertEquals("12", entry.getText().toString());
        // btncancel removes the last digit, turning "12" into "1".
        click(screen(pin), R.id.btncancel);
        assertEquals("1", entry.getText().toString());
        // Four more digits after the remaining "1" would make a fifth, so a toast shows and the
        // entry is cleared.
        enterPin(screen(pin), "2345");
        assertEquals("You can Enter Maximum Number", ShadowToast.getTextOfLatestToast());
        assertEquals("", entry.getText().toString());

        // A full four digits moves the prompt on, but nothing is saved until two passes agree.
        enterPin(screen(pin), "9999");
        assertEquals("Set your Password Ex.1234", prompt.getText().toString());
        assertEquals("", prefs().getString("pin", ""));
        // Starting over: this is a first pass again.
        enterPin(screen(pin), "5678");
        enterPin(screen(pin), "5678");
        assertEquals("5678", prefs().getString("pin", ""));
    }

    @Test
    public void infoAndSettingsWaitForTheInterstitial() {
        FindPhoneActivity activity = start(FindPhoneActivity.class);
        // Discards the guide opened on this first visit, so later next calls see only the buttons'
        // targets.
        shadowOf(activity).getNextStartedActivity();
        // The info click first shows a dialog, which is gone after idle, and then the guide opens.
        click(screen(activity), R.id.infoBtn);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        next(activity, findPhoneGuid.class);
        click(screen(activity), R.id.settingsBtn);
        idle();
        next(activity, SettingsActivity.class);
        assertEquals(0, prefs().getInt("mytime", 0));
    }
}
