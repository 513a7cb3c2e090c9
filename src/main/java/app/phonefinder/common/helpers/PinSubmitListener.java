/*
 * Runs the don't-touch PIN flow in up to three stages and keeps the progress in fields of
 * DontTouchMyPhonePasswordActivity. changing marks the stored PIN as verified, pinLength tells
 * whether a new PIN is waiting for confirmation, and newPassword holds that PIN. The stored PIN is
 * read from prefs on every tap, and only a confirmed match writes a PIN back through prefsEditor
 * and closes the screen.
 */
package app.phonefinder.common.helpers;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;
import android.widget.Toast;

import destiny.clapphonefinder.R;
import destiny.clapphonefinder.Utils.Activities.DontTouchMyPhonePasswordActivity;

/**
 * Submit of the don't-touch PIN screen. A stored PIN must be entered first (changing); then a new
 * PIN (pinLength counts the passes) and its confirmation go into "passDontTouch" and the screen
 * closes. A mismatch asks for the new PIN again.
 */
public class PinSubmitListener implements View.OnClickListener {
    public final DontTouchMyPhonePasswordActivity activity;
    public final TextView passwordET;
    public final TextView passwordTV;

    public PinSubmitListener(DontTouchMyPhonePasswordActivity activity, TextView passwordET, TextView passwordTV) {
        this.activity = activity;
        this.passwordET = passwordET;
        this.passwordTV = passwordTV;
    }

    @Override
    public void onClick(View v) {
        v.startAnimation(new AlphaAnimation(1F, 0.2F));
        String entered = passwordET.getText().toString();
        // Fewer than four digits only shows a toast; the field and all stage fields stay as they
        // were.
        if (entered.length() < 4) {
            Toast.makeText(activity, R.string.passwordAuth, Toast.LENGTH_SHORT).show();
            return;
        }
        // Cleared before any branch, so a wrong entry also has to be typed again from empty.
        passwordET.setText("");
        // An empty string stands for no PIN set yet, which skips straight to choosing a new one.
        String stored = activity.prefs.getString("passDontTouch", "");
        // This listener never sets changing back to false, so once the old PIN is verified it is
        // not asked for again, even after a mismatch below.
        if (!stored.equals("") && !activity.changing) {
            if (entered.equals(stored)) {
                activity.changing = true;
                passwordTV.setText(R.string.enter_password);
            } else {
                // A wrong old PIN keeps this stage: with "1111" stored, "2222" shows the toast and
                // the next entry is checked against "1111" again.
                Toast.makeText(activity, R.string.passIncorrect, Toast.LENGTH_SHORT).show();
            }
        } else if (activity.pinLength == 0) {
            // First pass of a new PIN: for example, "4321" is kept and pinLength becomes 1.
            activity.newPassword = entered;
            activity.pinLength = 1;
            passwordTV.setText("Enter again to Confirm your Password");
        } else if (entered.equals(activity.newPassword)) {
            activity.confirmPassword = entered;
            // Saved with apply, in the background, before the screen closes.
            activity.prefsEditor.putString("passDontTouch", entered).apply();
            activity.finish();
        } else {
            // Back to 0, so the next entry counts as a new first pass; changing stays true, so
            // verification is not repeated.
            activity.pinLength = 0;
            passwordTV.setText(R.string.enter_password);
        }
    }
}
