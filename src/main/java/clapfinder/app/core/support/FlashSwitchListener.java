/*
 * Each flip writes the switch state through the SettingsActivity's editor as the text that
 * String.valueOf produces, so anything reading this key must compare against the exact strings
 * "true" and "false".
 */
package clapfinder.app.core.support;

import android.widget.CompoundButton;

import destiny.clapphonefinder.Utils.Activities.SettingsActivity;

/**
 * Whether the clap alarm blinks the torch: "torch" as "true"/"false".
 */
public class FlashSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;

    public FlashSwitchListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.editor.putString("torch", String.valueOf(isChecked)).apply();
    }
}
