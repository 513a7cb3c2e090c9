/*
 * Stores the switch as a real boolean, which is the type ClapService reads it with; ClapService
 * rereads it for every clap, so a change applies to the next clap without restarting detection.
 */
package clapfinder.app.core.support;

import android.widget.CompoundButton;

import destiny.clapphonefinder.Utils.Activities.SettingsActivity;

/**
 * Whether claps count only while the phone is locked: "locked", which ClapService reads.
 */
public class LockedSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;

    public LockedSwitchListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.editor.putBoolean("locked", isChecked).apply();
    }
}
