/*
 * Appends one digit to the shared PIN field per tap, capped at four, which is the length
 * PinOkListener and PinSubmitListener require. Each key gets its own instance, bound to its button
 * and its digit.
 */
package app.common.ui.helpers;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A digit key of the PIN keypads: appends its digit while fewer than four are entered, with the
 * press effect; a fifth press only shows the toast.
 */
public class DigitListener implements View.OnClickListener {
    public final Context context;
    public final TextView passwordET;
    public final View button;
    public final String digit;

    public DigitListener(Context context, TextView passwordET, View button, String digit) {
        this.context = context;
        this.passwordET = passwordET;
        this.button = button;
        this.digit = digit;
    }

    @Override
    public void onClick(View v) {
        // Length is read before appending, so with "123" a press gives "1234" and the next press
        // only shows the toast.
        if (passwordET.getText().length() < 4) {
            button.startAnimation(new AlphaAnimation(1F, 0.2F));
            // The whole text is rebuilt as a new string and replaces the field's text.
            passwordET.setText(passwordET.getText() + digit);
        } else {
            Toast.makeText(context, "You can Enter Maximum Number", Toast.LENGTH_SHORT).show();
        }
    }
}
