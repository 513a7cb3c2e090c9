/*
 * Counts down five seconds on screen, updating the text once a second, and starts
 * DontTouchMyPhoneService only when the timer finishes. The timer is kept in a field so that
 * onDestroy can cancel it; if the screen is left before the countdown ends, the guard never
 * starts.
 */
package destiny.clapphonefinder.Utils.Activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import destiny.clapphonefinder.R;
import destiny.clapphonefinder.Utils.Services.DontTouchMyPhoneService;

/**
 * Arms the don't-touch alarm: five seconds to put the phone down, then DontTouchMyPhoneService
 * watches it.
 */
public class AlertActivity extends AppCompatActivity {
    public TextView alertText;
    public CountDownTimer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert);
        getSupportActionBar().hide();
        getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.bg1));
        alertText = findViewById(R.id.alertText);
        timer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the remaining time, so 4700 ms left shows as 4 seconds.
                alertText.setText("Put your phone down. The alarm arms in " + (millisUntilFinished / 1000) + " seconds.");
            }

            @Override
            public void onFinish() {
                Intent service = new Intent(AlertActivity.this, DontTouchMyPhoneService.class);
                // From API 26 a service started this way must be started with
                // startForegroundService, and DontTouchMyPhoneService calls startForeground in its
                // onStartCommand to meet that requirement.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(service);
                } else {
                    startService(service);
                }
                alertText.setText("Don't touch alarm is ACTIVATED!");
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }
}
