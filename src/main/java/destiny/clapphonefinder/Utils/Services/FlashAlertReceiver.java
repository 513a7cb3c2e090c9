/*
 * Both cases are decided from the broadcast's action and the "abc" preferences, which hold the
 * switches as text. A missing key therefore counts as off, and only the exact text "true" turns a
 * switch on. Either case starts a new TorchThread with the application context, which outlives
 * this onReceive call.
 */
package destiny.clapphonefinder.Utils.Services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Telephony;
import android.telephony.TelephonyManager;

import clapfinder.app.core.helpers.TorchThread;

/**
 * The flash alerts that FlashAlertActivity switches: blinks the torch when a call rings with
 * "CallInFlash" on, or when an SMS comes in with "SmsInFlash" on.
 */
public class FlashAlertReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences prefs = context.getSharedPreferences("abc", Context.MODE_PRIVATE);
        // Only the ringing state counts, so answering or ending a call, which send the same
        // action, blinks nothing.
        boolean ringing = TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(intent.getAction())
                && TelephonyManager.EXTRA_STATE_RINGING.equals(intent.getStringExtra(TelephonyManager.EXTRA_STATE))
                && prefs.getString("CallInFlash", "false").equals("true");
        boolean sms = Telephony.Sms.Intents.SMS_RECEIVED_ACTION.equals(intent.getAction())
                && prefs.getString("SmsInFlash", "false").equals("true");
        if (ringing || sms) {
            new TorchThread(context.getApplicationContext(), "010101").start();
        }
    }
}
