/*
 * Arms a proximity-triggered intruder alarm and disarms it only through a four-digit code. The
 * main button flips the string flag "proximity" in the "abc" preferences, and arming starts a
 * five-second countdown that holds off triggering. While the activity is resumed, onSensorChanged
 * watches the proximity sensor. When the flag is "true" and neither a countdown nor an alarm is
 * running, it raises the music volume, plays a siren and adds a full-screen overlay window whose
 * keypad getPasswordScreen wires. A code matching "passprox" stops the siren, clears the flag and
 * removes the overlay, with the fields carrying this state between the listeners, the timer and
 * the sensor callbacks.
 */
package destiny.clapphonefinder.Utils.Activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import d.e.b.b.a.d_2;
import d.e.b.b.a.e_2;
import d.e.b.b.b.j.j;
import d.e.b.b.e.a.ji2;
import d.e.b.b.e.a.rh2;
import d.e.b.b.e.a.sa;
import d.e.b.b.e.a.uh2;
import d.e.b.b.e.a.y4;
import d.e.b.b.e.a.yh2;
import d.e.b.b.e.a.zg2;

import destiny.clapphonefinder.R;

import clapfinder.app.core.support.AdConfig;
import clapfinder.app.core.helpers.AdLoadListener;
import clapfinder.app.core.helpers.AdEventListener;

public class ProximitySensorActivity extends AppCompatActivity implements SensorEventListener {
    public TextView timeView, alarmDescView;
    public ImageView backButton, infoButton;
    public LinearLayout mainButton;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public int retryCount = 5;
    /**
     * Set only when an alarm fires and set back to null by the correct code, so a non-null value
     * means the current alarm's siren has not yet been stopped through the keypad.
     */
    public MediaPlayer alarmPlayer;
    public String enteredPassword;
    /**
     * Layout parameters and view of the overlay window; kept as fields so the submit handler in
     * getPasswordScreen can remove the same view that was added.
     */
    public WindowManager.LayoutParams localLayoutParams;
    public View localView;
    public Sensor mLight;
    public SensorManager mSensorManager;
    public WindowManager windowManager;
    /**
     * Arming countdown; null before any arming and after a cancel. onFinish does not clear it, so
     * after a completed countdown it stays non-null, which is what lets onBackPressed offer the
     * disarm dialog.
     */
    public CountDownTimer timer;
    /**
     * True from the moment the siren starts until the correct code is submitted; it blocks a
     * second alarm and switches the main button to its code prompt.
     */
    public boolean alarmActive = false;
    /**
     * True during the five seconds of arming; onSensorChanged ignores every reading while it is
     * set.
     */
    public boolean countingDown = false;

    @Override
    public void onBackPressed() {
        // Back simply finishes unless an alarm is active and a countdown timer exists; in that
        // case a yes/no dialog asks before disabling the feature.
        if (timer == null || !alarmActive) {
            finish();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(ProximitySensorActivity.this);
            String title = getResources().getString(R.string.confirm);
            // The title, message and both buttons are written straight into builder.P, the
            // AlertController.AlertParams that create() reads to build the dialog.
            builder.P.mTitle = title;
            String desc = getResources().getString(R.string.disableFeature);
            builder.P.mMessage = desc;

            String yesLabel = getResources().getString(R.string.yes);
            DialogInterface.OnClickListener yesListener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    if (timer != null) {
                        // Confirming cancels any countdown and stores "false" before the back
                        // press is passed to the dispatcher, so onSensorChanged no longer fires on
                        // the stored flag.
                        timer.cancel();
                        timer = null;
                    }
                    prefsEditor.putString("proximity", "false").apply();
                    getOnBackPressedDispatcher().onBackPressed();
                }
            };
            AlertController.AlertParams alertParams = builder.P;
            alertParams.mPositiveButtonText = yesLabel;
            alertParams.mPositiveButtonListener = yesListener;

            String noLabel = getResources().getString(R.string.no);
            DialogInterface.OnClickListener noListener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                }
            };
            alertParams.mNegativeButtonText = noLabel;
            alertParams.mNegativeButtonListener = noListener;

            builder.create().show();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proximity_sensor);


        getSupportActionBar().hide();
        // Keeps the screen on while this window is visible; onPause unregisters the sensor, so the
        // activity has to stay in the foreground for the alarm to trigger.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Window window = getWindow();
        Drawable myDrawable = getResources().getDrawable(R.drawable.bg1);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // The status and navigation bar setters exist only on API 21 and later; the bg1 drawable
        // set below fills the window behind the transparent bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
        }
        window.setBackgroundDrawable(myDrawable);


        // Native ad loader, assembled by hand; failures while building are ignored
        final RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.relative_ads);
        String adUnitId = AdConfig.nativeAdUnitId;
        j.k(this, "context cannot be null");
        rh2 adClient = yh2.j.b;
        sa adapterCreator = new sa();
        d_2 adLoader = null;
        // The two listeners are attached to the loader builder below; each call can throw
        // RemoteException, which is swallowed so an ad failure never stops the screen from
        // opening.
        ji2 loaderBuilder = (ji2) new uh2(adClient, this, adUnitId, adapterCreator).b(this, false);
        AdEventListener nativeAdListener = new AdEventListener(this, adContainer);
        try {
            loaderBuilder.b2(new y4(nativeAdListener));
        } catch (RemoteException e) {
        }
        AdLoadListener adListener = new AdLoadListener(this);
        try {
            loaderBuilder.b6(new zg2(adListener));
        } catch (RemoteException e) {
        }
        try {
            // If building the loader throws, adLoader stays null and the check below sends no ad
            // request.
            adLoader = new d_2(this, loaderBuilder.O1());
        } catch (RemoteException e) {
        }

        if (adLoader != null) adLoader.a(new e_2.a().a());



        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // mLight holds the default proximity sensor, not a light sensor; it is registered in
        // onResume and unregistered in onPause.
        mLight = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);

        // Preferences "abc" are shared with ProxmityPasswordActivity; every flag is stored as the
        // string "true" or "false", so all checks compare strings rather than booleans.
        prefs = getSharedPreferences("abc", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // A missing "isFirstRun_ps" reads as "true", so the first launch only records the visit
        // and opens AntiTheftGuid; in that case none of the buttons below get listeners until the
        // activity is created again.
        if (prefs.getString("isFirstRun_ps", "true").equals("true")) {

            prefsEditor.putString("isFirstRun_ps", "false");
            prefsEditor.apply();
            // apply already updates the in-memory values; commit also writes them to disk
            // synchronously before the guide starts.
            prefsEditor.commit();
            Intent it = new Intent(getApplicationContext(), AntiTheftGuid.class);
            startActivity(it);

        } else {
            prefs = getSharedPreferences("abc", MODE_PRIVATE);
            prefsEditor = prefs.edit();

            backButton = (ImageView) findViewById(R.id.backBtn);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            infoButton = (ImageView) findViewById(R.id.info);
            infoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(ProximitySensorActivity.this, AntiTheftGuid.class));
                }
            });

            mainButton = (LinearLayout) findViewById(R.id.btnMain);
            timeView = (TextView) findViewById(R.id.time);

            mainButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Three outcomes: with no alarm and the flag "false" the button arms; with no
                    // alarm and the flag "true" it disarms; while an alarm is active it becomes a
                    // prompt for the code.
                    if (!alarmActive) {
                        if (prefs.getString("proximity", "false").equals("false")) {
                            // The flag goes to "true" immediately, but countingDown keeps
                            // onSensorChanged from firing until onFinish clears it.
                            prefsEditor.putString("proximity", "true").apply();
                            // Five-second countdown with one-second ticks, during which readings
                            // are ignored. Integer division truncates, so 4999 ms remaining shows
                            // as 4.
                            countingDown = true;
                            timer = new CountDownTimer(5000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    String txt = "In " + (millisUntilFinished / 1000) + " seconds move your phone For INTRUDER alarm!";
                                    timeView.setText(txt);

                                }

                                @Override
                                public void onFinish() {
                                    String txt = "Alarm for INTRUDER is ACTIVATED!";
                                    timeView.setText(txt);
                                    // onFinish runs only if the timer was not cancelled, so
                                    // rewriting "true" here cannot undo a disarm made during the
                                    // countdown.
                                    prefsEditor.putString("proximity", "true").apply();
                                    countingDown = false;
                                }
                            }.start();

                        } else {
                            // Disarming also cancels a countdown still running, so its onFinish
                            // never reports the alarm as activated.
                            prefsEditor.putString("proximity", "false").apply();
                            timeView.setText("DEACTIVATED! alarm for Intruder.");
                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                            }
                        }
                    } else {
                        timeView.setText("TOUCH ME PLEASE TO ENTER YOUR PASS.");
                        timeView.setTextColor(getResources().getColor(R.color.green));
                        // Both buttons stay disabled until the correct code is submitted on the
                        // overlay, where the submit handler enables them again.
                        infoButton.setEnabled(false);
                        mainButton.setEnabled(false);
                    }
                }
            });
            alarmDescView = (TextView) findViewById(R.id.tvAlarmDesc);
            // Shown only on launches after the first, because the first-run branch skips all of
            // this wiring.
            alarmDescView.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Handles each proximity event while the activity is resumed; nothing happens unless the
     * stored flag is "true" and no arming countdown runs.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {


        if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) {

            // The trigger is a reading outside [-4, 4] in the sensor's units: 5.0 or -5.0 fire the
            // alarm, 3.9 does not.
            // While a siren sounds (alarmActive), further readings start no second one.
            if (!alarmActive && !countingDown && prefs.getString("proximity", "false").equals("true") && (event.values[0] < -4.0f || event.values[0] > 4.0f)) {

                AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                // Music volume is set to 70% of its maximum, truncated to an int: a maximum of 15
                // gives 10.5, so 10. Flag 0 shows no volume UI.
                int volume = (int) (audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * .7F);
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);

                // One player per alarm; the password handler stops and releases it.
                alarmPlayer = MediaPlayer.create(this, R.raw.police);
                alarmPlayer.start();
                // Set before the overlay is built, so any reading that arrives later fails the
                // check above.
                alarmActive = true;


                int overlay;
                // API 26 and later require TYPE_APPLICATION_OVERLAY for windows drawn over other
                // apps, while older versions use TYPE_PHONE; both need the draw-over-other-apps
                // permission.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    overlay = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                } else {
                    overlay = WindowManager.LayoutParams.TYPE_PHONE;
                }

                windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                // The overlay layout is inflated with the application context and attached to the
                // window manager below, not to this activity's layout.
                localView = View.inflate(getApplicationContext(), R.layout.overlayproxmity1, null);

                final RelativeLayout Ads = (RelativeLayout) localView.findViewById(R.id.relative_ads);


                AdView adView = new AdView(this);
                adView.setAdUnitId(AdConfig.bannerAdUnitId);
                Ads.addView(adView);
                e_2 adRequest = new e_2.a().a();
                DisplayMetrics metrics = new DisplayMetrics();
                Display display = getWindowManager().getDefaultDisplay();
                display.getMetrics(metrics);
                float widthPixels = metrics.widthPixels;
                float density = metrics.density;
                // Banner width in dp is pixels divided by density, truncated: 1080 px at density
                // 2.75 gives 392.7, so 392.
                int adWidth = (int) (widthPixels / density);
                adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth));
                adView.loadAd(adRequest);

                // Full-width, full-height window at offset 0,0 with the chosen overlay type. The
                // flags let it appear over the lock screen and turn the screen on, and RGBA_8888
                // gives it a 32-bit surface with alpha.
                localLayoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.FILL_PARENT
                        , 0
                        , 0
                        , overlay
                        , WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON,
                        PixelFormat.RGBA_8888);

                // Adding the view shows the overlay; the correct code later removes this same
                // localView.
                this.windowManager.addView(this.localView, this.localLayoutParams);


                // Wires the keypad on the overlay view, not on the activity's own layout.
                getPasswordScreen(localView);

            }
        }
    }

    /**
     * Required by SensorEventListener; accuracy changes do not affect the alarm.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Wires a four-digit keypad inside view: digit keys append to passwordET, cancel deletes the
     * last digit, and submit compares the entry with "passprox" to end the alarm. The submit
     * handler uses alarmPlayer, localView and windowManager, so this runs only after
     * onSensorChanged has set them.
     */
    public void getPasswordScreen(View view) {
        final TextView upperTV = (TextView) view.findViewById(R.id.upperTV);
        final TextView mPasset = (TextView) view.findViewById(R.id.passwordET);
        // Not focusable, so no soft keyboard appears and the keypad below is the only input.
        mPasset.setFocusable(false);
        RelativeLayout button0 = (RelativeLayout) view.findViewById(R.id.btn0);
        RelativeLayout button1 = (RelativeLayout) view.findViewById(R.id.btn1);
        RelativeLayout button2 = (RelativeLayout) view.findViewById(R.id.btn2);
        RelativeLayout button3 = (RelativeLayout) view.findViewById(R.id.btn3);
        RelativeLayout button4 = (RelativeLayout) view.findViewById(R.id.btn4);
        RelativeLayout button5 = (RelativeLayout) view.findViewById(R.id.btn5);
        RelativeLayout button6 = (RelativeLayout) view.findViewById(R.id.btn6);
        RelativeLayout button7 = (RelativeLayout) view.findViewById(R.id.btn7);
        RelativeLayout button8 = (RelativeLayout) view.findViewById(R.id.btn8);
        RelativeLayout button9 = (RelativeLayout) view.findViewById(R.id.btn9);
        RelativeLayout buttonSubmit = (RelativeLayout) view.findViewById(R.id.btnok);
        final RelativeLayout buttonCancel = (RelativeLayout) view.findViewById(R.id.btncancel);


        // Each digit key follows the same rule: below four characters it flashes and appends its
        // digit, and at four it only shows a toast. Pressing 1, 2, 3, 4 gives "1234", and a fifth
        // press leaves it unchanged.
        button0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPasset.getText().length() < 4) {
                    AlphaAnimation animation = new AlphaAnimation(1F, 0.2F);
                    button0.startAnimation(animation);
                    mPasset.setText(mPasset.getText() + "0");
                } else {
                    Toast.makeText(ProximitySensorActivity.this, "You can Enter Maximum Number", Toast.LENGTH_SHORT).show();
                }
            }

        });
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPasset.getText().length() < 4) {
                    AlphaAnimation animation = new AlphaAnimation(1F, 0.2F);
                    button1.startAnimation(animation);
                    mPasset.setText(mPasset.getText() + "1");

                } else {
                    Toast.makeText(ProximitySensorActivity.this, "You can Enter Maximum Number", Toast.LENGTH_SHORT).show();
                }
            }

        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPasset.getText().length() < 4) {
                    AlphaAnimation animation = new AlphaAnimation(1F, 0.2F);
                    button2.startAnimation(animation);
                    mPasset.setText(mPasset.getText() + "2");
                } else {
                    Toast.makeText(ProximitySensorActivity.this, "You can Enter Maximum Number", Toast.LENGTH_SHORT).show();
                }
            }

        });

        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPasset.getText().length() < 4) {
                    AlphaAnimation animation = new AlphaAnimation(1F, 0.2F);
                    button3.startAnimation(animation);
                    mPasset.setText(mPasset.getText() + "3");
                } else {
                    Toast.makeText(ProximitySensorActivity.this, "You can Enter Maximum Number", Toast.LENGTH_SHORT).show();
                }
            }

        });

        button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPasset.getText().length() < 4) {
                    AlphaAnimation animation = new AlphaAnimation(1F, 0.2F);
                    button4.startAnimation(animation);
                    mPasset.setText(mPasset.getText() + "4");
                } else {
                    Toast.makeText(ProximitySensorActivity.this, "You can Enter Maximum Number", Toast.LENGTH_SHORT).show();
                }
            }

        });

        button5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPasset.getText().length() < 4) {
                    AlphaAnimation animation = new AlphaAnimation(1F, 0.2F);
                    button5.startAnimation(animation);
                    mPasset.setText(mPasset.getText() + "5");

                } else {
                    Toast.makeText(ProximitySensorActivity.this, "You can Enter Maximum Number", Toast.LENGTH_SHORT).show();
                }
            }

        });
        button6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPasset.getText().length() < 4) {
                    AlphaAnimation animation = new AlphaAnimation(1F, 0.2F);
                    button6.startAnimation(animation);
                    mPasset.setText(mPasset.getText() + "6");
                } else {
                    Toast.makeText(ProximitySensorActivity.this, "You can Enter Maximum Number", Toast.LENGTH_SHORT).show();
                }
            }

        });

        button7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPasset.getText().length() < 4) {
                    AlphaAnimation animation = new AlphaAnimation(1F, 0.2F);
                    button7.startAnimation(animation);
                    mPasset.setText(mPasset.getText() + "7");
                } else {
                    Toast.makeText(ProximitySensorActivity.this, "You can Enter Maximum Number", Toast.LENGTH_SHORT).show();
                }
            }

        });
        button8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPasset.getText().length() < 4) {
                    AlphaAnimation animation = new AlphaAnimation(1F, 0.2F);
                    button8.startAnimation(animation);
                    mPasset.setText(mPasset.getText() + "8");
                } else {
                    Toast.makeText(ProximitySensorActivity.this, "You can Enter Maximum Number", Toast.LENGTH_SHORT).show();
                }
            }

        });
        button9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPasset.getText().length() < 4) {
                    AlphaAnimation animation = new AlphaAnimation(1F, 0.2F);
                    button9.startAnimation(animation);
                    mPasset.setText(mPasset.getText() + "9");
                } else {
                    Toast.makeText(ProximitySensorActivity.this, "You can Enter Maximum Number", Toast.LENGTH_SHORT).show();
                }
            }

        });


        // Acts as backspace: "123" becomes "12", and an empty entry is left as it is.
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlphaAnimation animation = new AlphaAnimation(1F, 0.2F);
                buttonCancel.startAnimation(animation);
                String value = mPasset.getText().toString();
                if (mPasset.getText().toString().length() > 0)
                    mPasset.setText(value.substring(0, value.length() - 1));
            }
        });

        buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public void onClick(View v) {
                AlphaAnimation animation = new AlphaAnimation(1F, 0.2F);
                buttonSubmit.startAnimation(animation);

                // Entries shorter than four digits are ignored without feedback.
                if (mPasset.getText().length() < 4)
                    return;

                enteredPassword = mPasset.getText().toString().trim();

                String confirm = prefs.getString("passprox", "");
                // A match stops and releases the player, clears alarmActive, re-enables the main
                // screen buttons, stores "false" and removes the overlay, so the alarm has to be
                // armed again before it can trigger.
                if (confirm.equals(enteredPassword)) {
                    mPasset.setText("");

                    if (alarmPlayer != null) {
                        alarmPlayer.stop();
                        alarmPlayer.release();
                        alarmPlayer = null;
                    }
                    alarmActive = false;
                    mainButton.setEnabled(true);
                    infoButton.setEnabled(true);

                    prefsEditor.putString("proximity", "false").apply();
                    if (localView != null) {
                        try {
                            // Removal errors, such as the view no longer being attached, are
                            // swallowed; the alarm state above is already reset by then.
                            windowManager.removeViewImmediate(localView);

                        } catch (Exception e) {
                        }
                    }

                } else {


                    // A wrong code only clears the entry, while the siren and overlay stay until a
                    // matching code is submitted.
                    mPasset.setText("");
                }
                String str = enteredPassword;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching the views of a destroyed activity.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here means readings arrive only while the activity is resumed, and that is
        // the only time an alarm can trigger.
        mSensorManager.unregisterListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers at the normal delivery rate each time the activity returns to the foreground.
        mSensorManager.registerListener(this, mLight, SensorManager.SENSOR_DELAY_NORMAL);
    }
}
