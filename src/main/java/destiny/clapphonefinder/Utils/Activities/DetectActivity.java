/*
 * Runs the alarm screen shown once detection fires. It stops ClapService, reads the "abc"
 * preferences and puts a full-screen system overlay over everything. The PIN pad view is used when
 * "check" is "true" and a non-empty "pin" is saved, and the plain overlay view when only "check"
 * is set. While the lock is on, it raises the music stream, plays the chosen tune and, if "torch"
 * is "true", starts a 100 ms timer that spawns a TorchThread on each tick while the volatile
 * running flag holds. Entering the saved four-digit PIN in getPasswordScreen resets those
 * preferences, clears running, removes the overlay, stops playback and finishes; onPause also
 * clears running, and onDestroy cancels the timer and releases the player.
 */
package destiny.clapphonefinder.Utils.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import destiny.clapphonefinder.Utils.Services.ClapService;

import clapfinder.app.core.support.AdConfig;
import clapfinder.app.core.helpers.AdEventListener;
import clapfinder.app.core.helpers.AdLoadListener;
import clapfinder.app.core.helpers.TorchThread;
import app.phonefinder.common.helpers.TouchLockController;
import clapfinder.app.core.helpers.UnlockButtonListener;

import java.io.IOException;

public class DetectActivity extends AppCompatActivity {

    // Settings and persistent variables
    public SharedPreferences preferences;
    /**
     * Both come from the "abc" preferences file opened in onCreate. The OK handler of the PIN pad
     * uses the editor to reset the lock settings after a correct PIN.
     */
    public SharedPreferences.Editor prefsEditor;

    /**
     * Both views are always inflated, with the application context, and are shown through the
     * WindowManager rather than this activity's layout. overlayView is added only when "check" is
     * "true" with no PIN saved; proximityView carries the PIN pad and is added only when a PIN is
     * saved too.
     */
    public View overlayView, proximityView;
    /**
     * Shared by whichever overlay is added, so either one covers the full screen with the same
     * window type and lock-screen flags.
     */
    public WindowManager.LayoutParams overlayParams;
    public WindowManager windowManager;
    /**
     * Created only on Lollipop and above, and set to null on pause or after a correct PIN; no
     * method is called on it in this class.
     */
    public TouchLockController screenLocker;
    /**
     * Kept in a field so a repeated setup can cancel the earlier timer and onDestroy can stop it.
     */
    public CountDownTimer torchTimer;

    /**
     * Holds only the most recently started TorchThread, since each tick replaces the reference
     * with a new thread.
     */
    public Thread flashThread;
    public Intent clapServiceIntent;
    public MediaPlayer mediaPlayer;
    public String enteredPin;
    /**
     * Cleared by onPause and by a correct PIN, and read in every timer tick; once it is false,
     * ticks keep coming but start no more torch threads.
     */
    public volatile boolean running = true;
    /**
     * True only in the two overlay branches of onCreate; it gates the tune and torch setup at the
     * end of that method.
     */
    public boolean lockEnabled = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detect);
        getSupportActionBar().hide();
        Window window = getWindow();
        Drawable background = getResources().getDrawable(R.drawable.bg1);


        // Letting the window draw the system bar backgrounds
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);


        // Making the status and navigation bar transparent for lollipop and above devices
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(this.getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(this.getResources().getColor(android.R.color.transparent));
        }


        // Setting the background drawable.
        window.setBackgroundDrawable(background);
        // Same "abc" file that DontTouchActivity opens. Keys read or written here are "check",
        // "pin", "tune", "torch", "seekbar" and "locked".
        preferences = getSharedPreferences("abc", MODE_PRIVATE);
        prefsEditor = preferences.edit();

        // Initialising the Screen locker class for Android Lollipop and above devices
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            screenLocker = new TouchLockController(DetectActivity.this);
        }


        // Stopping the clap service as soon as the detect if triggered.
        clapServiceIntent = new Intent(DetectActivity.this, ClapService.class);
        stopService(clapServiceIntent);


        // This int is used for taking into account most Android versions
        int layoutParamType = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ?
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;


        // From Android O, overlay windows must use TYPE_APPLICATION_OVERLAY, and older levels use
        // TYPE_PHONE, hence the SDK check above. Adding either type needs the draw-over-other-apps
        // permission. This same manager later removes proximityView after a correct PIN.
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

        // INFLATING THE TOUCH BLOCK VIEW IN AN OVERLAY
        overlayView = View.inflate(getApplicationContext(), R.layout.overlayview, null);

        // INFLATING THE PROXIMITY LOCK VIEW IN AN OVERLAY
        proximityView = View.inflate(getApplicationContext(), R.layout.overlayproxmity, null);


        // DEFINING OUR OVERLAY WINDOW PARAMETERS
        overlayParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                0, 0,
                layoutParamType,
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD,
                PixelFormat.RGBA_8888);


        // HERE WE ARE CHECKING WHETHER THE PROXIMITY PROTECTION IS ENABLED OR NOT AND ACCORDING TO IT WE WILL INFLATE THE 2 DIFFERENT TYPES OF OVERLAYS
        if (preferences.getString("check", "").equals("true") && !preferences.getString("pin", "").equals("")) {

            /* IF PROXIMITY PROTECTION IS ON */
            // ADDING ADS TO THIS AUTHENTICATION SCREEN ALSO.
            RelativeLayout adsLayout = proximityView.findViewById(R.id.relative_ads);
            // The banner is built in code and placed in the PIN view's relative_ads container
            // before that view is attached to the window.
            AdView adView = new AdView(this);
            adView.setAdUnitId(AdConfig.bannerAdUnitId);
            adsLayout.addView(adView);
            e_2 adRequest = new e_2.a().a();

            // Sizing the banner to the screen width in dp
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Pixel width is converted to dp before requesting an anchored adaptive size for the
            // current orientation. For example, 1080 px at density 2.75 gives 392.7, cast to 392.
            adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (metrics.widthPixels / metrics.density)));
            adView.loadAd(adRequest);

            // Attaching the view shows the PIN pad above other apps and, through
            // FLAG_SHOW_WHEN_LOCKED and FLAG_DISMISS_KEYGUARD, over the lock screen.
            // getPasswordScreen then wires the buttons of this attached view.
            windowManager.addView(proximityView, overlayParams);

            // INITIALISING THIS AUTHENTICATION SCREEN
            getPasswordScreen(proximityView);

            // Set after the overlay is shown, so the tune and torch blocks below run.
            lockEnabled = true;


        } else if (preferences.getString("check", "").equals("true")) {

            lockEnabled = true;

            /* IF PROXIMITY PROTECTION IS OFF */
            // INITIALISING BANNER AD ON THIS PAGE
            RelativeLayout adsLayout = overlayView.findViewById(R.id.relative_ads);

            // Native-ad loading follows the same sequence as DontTouchActivity, with a different
            // unit id. A RemoteException at any step is swallowed, and setup of the overlay
            // continues.
            String ad_unit_id = AdConfig.detectNativeAdUnitId;

            // Receives this activity and the overlay's relative_ads container.
            AdEventListener AdAdEventListener = new AdEventListener(this, adsLayout);

            j.k(this, "context cannot be null");
            rh2 adManager = yh2.j.b;
            ji2 adLoaderDelegate = (ji2) new uh2(adManager, this, ad_unit_id, new sa()).b(this, false);

            try {
                adLoaderDelegate.b2(new y4(AdAdEventListener));
            } catch (RemoteException ex) {
            }

            AdLoadListener AdLoadListener = new AdLoadListener(this);
            try {
                adLoaderDelegate.b6(new zg2(AdLoadListener));
            } catch (RemoteException ex) {
            }

            // adLoader stays null if O1 throws; then no request is sent, but overlayView is still
            // added below.
            d_2 adLoader = null;
            try {
                adLoader = new d_2(this, adLoaderDelegate.O1());
            } catch (RemoteException ex) {
            }

            e_2 adRequest = new e_2.a().a();
            if (adLoader != null) adLoader.a(adRequest);
            windowManager.addView(overlayView, overlayParams);
        } else {
            // Without "check" set to "true", SplashActivity is started. The rest of onCreate still
            // runs: the unlock button is wired, but sound and torch are skipped because
            // lockEnabled is false.
            lockEnabled = false;

            // IF MECHANISM IS NOT ACTIVATED, WE RETURN TO OUR SPLASHACTIVITY
            Intent intent = new Intent(DetectActivity.this, SplashActivity.class);
            startActivity(intent);
        }


        // SETTING UNLOCK BUTTON OF ACCIDENTAL TOUCH
        RelativeLayout close = overlayView.findViewById(R.id.button2);
        // Wired whichever branch ran; UnlockButtonListener gets this activity and the button
        // layout.
        UnlockButtonListener unlockButtonListener = new UnlockButtonListener(DetectActivity.this, close);
        close.setOnClickListener(unlockButtonListener);

        if (lockEnabled) {
            // The "knocking" default applies only to the raw-resource lookup; the path check below
            // reads "tune" again, with an empty default.
            String tune = preferences.getString("tune", "knocking");

            AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            // Flag 0 changes the volume without showing UI. The level is 70% of the stream
            // maximum, truncated; a maximum of 15 gives (int) 10.5 = 10.
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, (int) (audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 0.7f), 0);

            // A value containing "/" is treated as a file path for setDataSource, and a file that
            // can't be read plays "knocking" instead. Otherwise it is looked up by name among the
            // raw resources.
            if (preferences.getString("tune", "").contains("/")) {
                mediaPlayer = new MediaPlayer();
                try {
                    mediaPlayer.setDataSource(preferences.getString("tune", ""));
                    mediaPlayer.prepare();
                } catch (IOException e) {
                    e.printStackTrace();
                    // The failed player is released before its replacement is created, so only one
                    // player is held in the field.
                    mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(DetectActivity.this, R.raw.knocking);
                }
                mediaPlayer.start();
            } else {
                // getIdentifier maps the tune name to a raw resource id in this package; the
                // default "knocking" resolves to the same resource as R.raw.knocking.
                mediaPlayer = MediaPlayer.create(DetectActivity.this, getResources().getIdentifier(tune, "raw", getPackageName()));
                mediaPlayer.start();
            }


            if (preferences.getString("torch", "").equals("true")) {
                // Cancelling any earlier timer first keeps at most one timer ticking through this
                // field.
                if (torchTimer != null) {
                    torchTimer.cancel();
                }


                // 10,000,000 ms at 100 ms per tick is about 100,000 ticks over roughly 2.8 hours.
                // onFinish restarts the timer, so ticking continues until onDestroy cancels it.
                torchTimer = new CountDownTimer(10000000, 100) {
                    public void onTick(long millisUntilFinished) {
                        if (running == true) {
                            try {
                                // Flashing the torch needs Android M or above
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    // A new TorchThread is started on every qualifying tick. Any
                                    // exception from creating or starting it is ignored, so the
                                    // timer keeps ticking.
                                    flashThread = new TorchThread(DetectActivity.this, "01");
                                    flashThread.start();
                                }
                            } catch (Exception ignored) {

                            }
                        }
                    }
                    public void onFinish() {
                        torchTimer.start();
                    }
                };
                torchTimer.start();
            }
        }
    }

    //HANDLING THE UPPER PROXIMITY LOCK VIEW
    public void getPasswordScreen(View v) {



        // v must be the attached proximity view. upperTV shows the prompt or error text, and
        // passwordET accumulates the typed digits.
        final TextView upperTV = (TextView) v.findViewById(R.id.upperTV);
        final TextView passwordET = (TextView) v.findViewById(R.id.passwordET);

        // Not focusable, so the soft keyboard cannot edit the field; digits come only from the pad
        // buttons.
        passwordET.setFocusable(false);

        final RelativeLayout btn0 = (RelativeLayout) v.findViewById(R.id.btn0);
        final RelativeLayout btn1 = (RelativeLayout) v.findViewById(R.id.btn1);
        final RelativeLayout btn2 = (RelativeLayout) v.findViewById(R.id.btn2);
        final RelativeLayout btn3 = (RelativeLayout) v.findViewById(R.id.btn3);
        final RelativeLayout btn4 = (RelativeLayout) v.findViewById(R.id.btn4);
        final RelativeLayout btn5 = (RelativeLayout) v.findViewById(R.id.btn5);
        final RelativeLayout btn6 = (RelativeLayout) v.findViewById(R.id.btn6);
        final RelativeLayout btn7 = (RelativeLayout) v.findViewById(R.id.btn7);
        final RelativeLayout btn8 = (RelativeLayout) v.findViewById(R.id.btn8);
        final RelativeLayout btn9 = (RelativeLayout) v.findViewById(R.id.btn9);
        final RelativeLayout btnOk = (RelativeLayout) v.findViewById(R.id.btnok);
        final RelativeLayout backBtn = (RelativeLayout) v.findViewById(R.id.btncancel);


        // HANDLING ALL THE BUTTON CLICKS FOR THE UPPER PROXIMITY LOCK VIEW
        btn0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every digit button follows this rule: append while fewer than four digits are
                // typed, otherwise show a toast. For example, "123" plus a press of 4 gives
                // "1234", and any further digit press only shows the toast.
                if (passwordET.getText().length() < 4) {
                    // Fades from full to 0.2 alpha as press feedback; the other buttons use the
                    // same animation.
                    btn0.startAnimation(new AlphaAnimation(1.0f, 0.2f)); // button press effect
                    passwordET.setText(passwordET.getText().toString() + "0");
                } else {
                    Toast.makeText(DetectActivity.this, "You can Enter Maximum Number", Toast.LENGTH_SHORT).show();

                }
            }
        });

        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (passwordET.getText().length() < 4) {
                    btn1.startAnimation(new AlphaAnimation(1.0f, 0.2f));
                    passwordET.setText(passwordET.getText().toString() + "1");

                } else {
                    Toast.makeText(DetectActivity.this, "You can Enter Maximum Number", Toast.LENGTH_SHORT).show();

                }

            }
        });

        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (passwordET.getText().length() < 4) {
                    btn2.startAnimation(new AlphaAnimation(1.0f, 0.2f));
                    passwordET.setText(passwordET.getText().toString() + "2");
                } else {
                    Toast.makeText(DetectActivity.this, "You can Enter Maximum Number", Toast.LENGTH_SHORT).show();

                }

            }
        });

        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (passwordET.getText().length() < 4) {
                    btn3.startAnimation(new AlphaAnimation(1.0f, 0.2f));
                    passwordET.setText(passwordET.getText().toString() + "3");
                } else {
                    Toast.makeText(DetectActivity.this, "You can Enter Maximum Number", Toast.LENGTH_SHORT).show();

                }

            }
        });

        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (passwordET.getText().length() < 4) {
                    btn4.startAnimation(new AlphaAnimation(1.0f, 0.2f));
                    passwordET.setText(passwordET.getText().toString() + "4");
                } else {
                    Toast.makeText(DetectActivity.this, "You can Enter Maximum Number", Toast.LENGTH_SHORT).show();

                }

            }
        });

        btn5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (passwordET.getText().length() < 4) {
                    btn5.startAnimation(new AlphaAnimation(1.0f, 0.2f));
                    passwordET.setText(passwordET.getText().toString() + "5");
                } else {
                    Toast.makeText(DetectActivity.this, "You can Enter Maximum Number", Toast.LENGTH_SHORT).show();

                }

            }
        });

        btn6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (passwordET.getText().length() < 4) {
                    btn6.startAnimation(new AlphaAnimation(1.0f, 0.2f));
                    passwordET.setText(passwordET.getText().toString() + "6");
                } else {
                    Toast.makeText(DetectActivity.this, "You can Enter Maximum Number", Toast.LENGTH_SHORT).show();

                }

            }
        });

        btn7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (passwordET.getText().length() < 4) {
                    btn7.startAnimation(new AlphaAnimation(1.0f, 0.2f));
                    passwordET.setText(passwordET.getText().toString() + "7");
                } else {
                    Toast.makeText(DetectActivity.this, "You can Enter Maximum Number", Toast.LENGTH_SHORT).show();

                }

            }
        });

        btn8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (passwordET.getText().length() < 4) {
                    btn8.startAnimation(new AlphaAnimation(1.0f, 0.2f));
                    passwordET.setText(passwordET.getText().toString() + "8");
                } else {
                    Toast.makeText(DetectActivity.this, "You can Enter Maximum Number", Toast.LENGTH_SHORT).show();

                }

            }
        });

        btn9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (passwordET.getText().length() < 4) {
                    btn9.startAnimation(new AlphaAnimation(1.0f, 0.2f));
                    passwordET.setText(passwordET.getText().toString() + "9");
                } else {
                    Toast.makeText(DetectActivity.this, "You can Enter Maximum Number", Toast.LENGTH_SHORT).show();

                }

            }
        });

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Animation animation = new AlphaAnimation(1.0f, 0.2f);
                backBtn.startAnimation(animation);
                String str = passwordET.getText().toString();
                // Drops the last digit, so "123" becomes "12"; an empty field is left unchanged.
                if (passwordET.getText().toString().length() > 0) {

                    passwordET.setText(str.substring(0, str.length() - 1));
                }


            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation = new AlphaAnimation(1.0f, 0.2f);
                btnOk.startAnimation(animation);
                // With fewer than four digits, the PIN is not checked; the passwordAuth prompt
                // appears and the typed digits are kept.
                if (passwordET.getText().length() < 4) {

                    upperTV.setText(getResources().getString(R.string.passwordAuth));
                    passwordET.getText().toString();

                } else {
                    enteredPin = passwordET.getText().toString().trim();

                    // On a match, the lock is switched off: check, pin, torch, seekbar and locked
                    // are reset, torch ticks stop, the PIN overlay is removed, playback stops and
                    // the activity finishes, which leads to onDestroy releasing the player and
                    // cancelling the timer.
                    if (preferences.getString("pin", "").equals(enteredPin)) {

                        prefsEditor.putString("check", "false").apply();
                        prefsEditor.putString("pin", "").apply();
                        prefsEditor.putString("torch", "false").apply();
                        prefsEditor.putString("seekbar", "10").apply();

                        prefsEditor.putBoolean("locked", false).apply();
                        running = false;
                        screenLocker = null;
                        // removeViewImmediate detaches the overlay synchronously, before finish
                        // runs.
                        windowManager.removeViewImmediate(proximityView);

                        mediaPlayer.stop();
                        finish();


                    } else {
                        // A wrong PIN clears the field for a new attempt; the number of attempts
                        // is not limited.
                        passwordET.setText("");
                        upperTV.setText(getResources().getString(R.string.passIncorrect));
                    }

                }

                String pass = enteredPin;

            }
        });
    }


    @Override
    public void onBackPressed() {
        // Back finishes the activity without the PIN check; onDestroy then cancels the timer and
        // releases the player.
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground stops new torch threads; the timer itself keeps ticking until
        // onDestroy cancels it.
        running = false;
        screenLocker = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // However the screen closes, the torch timer stops ticking and the player is freed.
        if (torchTimer != null) torchTimer.cancel();
        if (mediaPlayer != null) mediaPlayer.release();
    }

}
