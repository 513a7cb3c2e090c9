/*
 * Sends the user to this app's store listing from the update dialog. The opening logic lives in
 * openStorePage, which TrendingAppsAdapter also uses for other packages; the store app is tried
 * first and the web page is the fallback.
 */
package app.common.ui.helpers;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import destiny.clapphonefinder.Utils.Activities.MainActivity;

/**
 * Update of the update dialog: opens this app's store page and closes the dialog.
 */
public class UpdateClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public UpdateClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        openStorePage(activity, activity.getPackageName());
        // The dialog is dismissed after the page has been started, so it is gone when the user
        // returns.
        dialog.dismiss();
    }

    /**
     * The store app's page of the package, or its web page when no store app takes it.
     */
    public static void openStorePage(Context context, String packageName) {
        try {
            // market: links are handled by an installed store app; on a device without one, the
            // start throws ActivityNotFoundException and the catch falls back.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // The web form opens in whatever app handles web links.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
