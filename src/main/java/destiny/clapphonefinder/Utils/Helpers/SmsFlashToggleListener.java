/*
 * Binds FlashToggleListener to "SmsInFlash" and RECEIVE_SMS. FlashAlertReceiver checks that key
 * for the text "true" before blinking the torch on an incoming SMS.
 */
package destiny.clapphonefinder.Utils.Helpers;

import android.Manifest;

import app.common.ui.helpers.FlashToggleListener;
import destiny.clapphonefinder.Utils.Activities.FlashAlertActivity;

/**
 * The SMS switch of the flash alerts: "SmsInFlash", which needs to receive SMS.
 */
public class SmsFlashToggleListener extends FlashToggleListener {
    public SmsFlashToggleListener(FlashAlertActivity activity) {
        super(activity, "SmsInFlash", Manifest.permission.RECEIVE_SMS);
    }
}
