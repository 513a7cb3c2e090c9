/*
 * Runs the two-pass set-and-confirm flow of the clap-detection PIN, keeping its progress in
 * PasswordActivity's enteredCount and password between taps. The text field is cleared after each
 * accepted entry, so DigitListener starts every pass empty.
 */
package app.common.ui.helpers;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import destiny.clapphonefinder.R;
import destiny.clapphonefinder.Utils.Activities.PasswordActivity;

/**
 * OK of the clap-detection PIN screen: the first pass keeps the PIN, the second must match it.
 * A match stores "pin" and switches detection on ("check" "true") and closes the screen; a
 * mismatch starts over.
 */
public class PinOkListener implements View.OnClickListener {
    public final PasswordActivity activity;
    public final TextView passwordET;
    public final TextView upperTV;

    public PinOkListener(PasswordActivity activity, TextView passwordET, TextView upperTV) {
        this.activity = activity;
        this.passwordET = passwordET;
        this.upperTV = upperTV;
    }

    @Override
    public void onClick(View v) {
        v.startAnimation(new AlphaAnimation(1F, 0.2F));
        String entered = passwordET.getText().toString();
        // A short entry leaves the field and enteredCount untouched, so the user can keep typing;
        // only the prompt changes.
        if (entered.length() < 4) {
            upperTV.setText(R.string.passwordAuth);
            return;
        }
        // Cleared before branching, so every later pass, including a retry after a mismatch,
        // starts empty.
        passwordET.setText("");
        // enteredCount 0 means no first entry is kept yet; for example, "1234" is kept and the
        // count becomes 1.
        if (activity.enteredCount == 0) {
            activity.password = entered;
            activity.enteredCount = 1;
            upperTV.setText("Enter again to Confirm your Password");
        } else if (entered.equals(activity.password)) {
            // Second pass: "1234" again matches and is saved, while "1235" falls to the reset
            // branch below.
            activity.confirmPassword = entered;
            // Both keys go in one edit, so the PIN and the on flag are applied together.
            activity.editor.putString("pin", entered).putString("check", "true").apply();
            activity.finish();
        } else {
            // Dropping back to 0 discards the kept PIN, so the next entry is taken as a new first
            // pass.
            activity.enteredCount = 0;
            upperTV.setText("Set your Password Ex.1234");
        }
    }
}
