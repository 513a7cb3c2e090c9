/*
 * Only binds FlashToggleListener to the "CallInFlash" key and READ_PHONE_STATE. FlashAlertReceiver
 * reads that same key as text to decide whether a ringing call blinks the torch.
 */
package destiny.clapphonefinder.Utils.Helpers;

import android.Manifest;

import app.common.ui.helpers.FlashToggleListener;
import destiny.clapphonefinder.Utils.Activities.FlashAlertActivity;

/**
 * The call switch of the flash alerts: "CallInFlash", which needs the phone state.
 */
public class CallFlashToggleListener extends FlashToggleListener {
    public CallFlashToggleListener(FlashAlertActivity activity) {
        super(activity, "CallInFlash", Manifest.permission.READ_PHONE_STATE);
    }
}
