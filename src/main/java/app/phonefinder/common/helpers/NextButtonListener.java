/*
 * Leaves the don't-touch guide for DontTouchActivity and relies on the back-stack flag to remove
 * the screens that lay on top of it.
 */
package app.phonefinder.common.helpers;

import android.content.Intent;
import android.view.View;

import destiny.clapphonefinder.Utils.Activities.DontTouchActivity;
import destiny.clapphonefinder.Utils.Activities.DontTouchGuid;

/**
 * Next of the don't-touch guide: back to a new DontTouchActivity, clearing the guide and the
 * first-run instance below it, which was made without its buttons.
 */
public class NextButtonListener implements View.OnClickListener {
    public final DontTouchGuid activity;

    public NextButtonListener(DontTouchGuid activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, DontTouchActivity.class);
        // With CLEAR_TOP, if a DontTouchActivity is already in the task, every activity above it
        // is finished, the guide included.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
