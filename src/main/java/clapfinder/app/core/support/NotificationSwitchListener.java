/*
 * Each flip saves the choice and then hands it to one of two SettingsActivity methods chosen by
 * platform level: the channel-based one from API 26 (Android 8.0), where notifications need a
 * channel, and the older one below that.
 */
package clapfinder.app.core.support;

import android.os.Build;
import android.widget.CompoundButton;

import destiny.clapphonefinder.Utils.Activities.SettingsActivity;

/**
 * The shortcut notification to the clap screen: "isChecke", and the notification shown or
 * cancelled to match, as SettingsActivity does on opening.
 */
public class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;

    public NotificationSwitchListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.editor.putBoolean("isChecke", isChecked).apply();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity.showChannelNotification(isChecked);
        } else {
            activity.showNotification(isChecked);
        }
    }
}
