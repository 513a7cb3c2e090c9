/*
 * Closes its activity on tap, which returns the user to whatever lies below it on the back stack.
 */
package clapfinder.app.core.helpers;

import android.app.Activity;
import android.view.View;

/**
 * The back arrow of a screen: closes it.
 */
public class BackButtonListener implements View.OnClickListener {
    public final Activity activity;

    public BackButtonListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
