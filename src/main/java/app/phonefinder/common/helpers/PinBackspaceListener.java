/*
 * Removes the last character of the PIN field on each tap, with the same press effect as the digit
 * keys.
 */
package app.phonefinder.common.helpers;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

/**
 * The backspace key of the PIN keypads: drops the last digit, if any.
 */
public class PinBackspaceListener implements View.OnClickListener {
    public final Context context;
    public final TextView passwordET;

    public PinBackspaceListener(Context context, TextView passwordET) {
        this.context = context;
        this.passwordET = passwordET;
    }

    @Override
    public void onClick(View v) {
        v.startAnimation(new AlphaAnimation(1F, 0.2F));
        CharSequence entered = passwordET.getText();
        // On an empty field nothing changes, though the key still shows the press effect.
        if (entered.length() > 0) {
            // For example, "123" becomes "12": the text is replaced by a shorter copy.
            passwordET.setText(entered.subSequence(0, entered.length() - 1));
        }
    }
}
