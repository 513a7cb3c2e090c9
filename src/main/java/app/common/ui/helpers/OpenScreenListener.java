/*
 * Starts a fixed target activity from a holding activity on each click, with both set once in the
 * constructor. Subclasses only pass a target class, so a change to how screens open here changes
 * every such button at once.
 */
package app.common.ui.helpers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens one screen of the app when its button is tapped. The named listeners of each screen
 * extend it with their target.
 */
public class OpenScreenListener implements View.OnClickListener {
    public final Activity activity;
    public final Class<? extends Activity> screen;

    public OpenScreenListener(Activity activity, Class<? extends Activity> screen) {
        this.activity = activity;
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        // An explicit intent with no extras or flags; the new screen opens on top of the holding
        // one.
        activity.startActivity(new Intent(activity, screen));
    }
}
