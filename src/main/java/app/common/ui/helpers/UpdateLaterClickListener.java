/*
 * Closes the update dialog and does nothing else; nothing about the choice is stored.
 */
package app.common.ui.helpers;

import android.app.Dialog;
import android.view.View;

import destiny.clapphonefinder.Utils.Activities.MainActivity;

/**
 * Later of the update dialog: only closes it.
 */
public class UpdateLaterClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public UpdateLaterClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
