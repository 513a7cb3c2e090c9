/*
 * Plays an alarm tune, can start a flash timer, and covers the screen with a PIN keypad overlay
 * until the stored PIN is entered. onCreate stops DontTouchMyPhoneService, sets the music volume
 * if needed, starts the sound and the optional flash timer, and adds the overlay through
 * WindowManager. It ends by calling getPasswordScreen, which wires the keypad inside that overlay.
 * The player, flash timer, overlay view and window manager are kept in fields so the submit
 * handler can tear them down. A four-digit entry that equals the stored passDontTouch value stops
 * the sound and flash, removes the overlay, opens DontTouchActivity and finishes.
 */
package destiny.clapphonefinder.Utils.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import d.e.b.b.a.e_2;

import destiny.clapphonefinder.R;
import destiny.clapphonefinder.Utils.Services.DontTouchMyPhoneService;

import clapfinder.app.core.support.AdConfig;
import app.phonefinder.common.helpers.FlashCountDownTimer;
import app.phonefinder.common.helpers.TouchLockController;

import java.io.IOException;

public class DontTouchDetectActivity extends AppCompatActivity{
    /**
     * Created only when flashDPA is "true"; otherwise it stays null, which is why the submit
     * handler checks it before cancelling.
     */
    public CountDownTimer flashTimer;
    /**
     * Backed by the "abc" preferences file, which supplies tune, flashDPA, volumeDPA and the
     * stored PIN under passDontTouch.
     */
    public SharedPreferences prefs;
    /**
     * Attached to windowManager rather than to this activity's content, so it stays on screen
     * until it is removed explicitly.
     */
    public View overlayView;
    public WindowManager windowManager;
    public WindowManager.LayoutParams overls;
    /**
     * Set to null after release on a correct PIN, so the null check there cannot stop or release
     * it a second time.
     */
    public MediaPlayer mediaPlayer;
    public Thread vibrate;
    /**
     * Holds the last four-character entry submitted, trimmed, as compared against passDontTouch.
     */
    public String enteredPassword;
    public TouchLockController lockController;
    /**
     * Starts true and is set to false only on a correct PIN.
     */
    public boolean locked = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dont_touch_detect);

        Window window = this.getWindow();
        Drawable background = getResources().getDrawable(R.drawable.bg1);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
        }
        window.setBackgroundDrawable(background);
        getSupportActionBar().hide();
        final SharedPreferences.Editor prefsEditor = getSharedPreferences("abc", MODE_PRIVATE).edit();
        // Mode 0 is MODE_PRIVATE, so this reads the same "abc" file the editor above opens.
        prefs = getSharedPreferences("abc", 0);
        lockController = new TouchLockController(DontTouchDetectActivity.this);
        stopService(new Intent(getApplicationContext(), DontTouchMyPhoneService.class));
        // The volume changes only when volumeDPA is missing or equals the default 897989; any
        // other stored value leaves it alone. Example: with a maximum of 15, 15 * 0.7 = 10.5 is
        // cast down to 10. Flag 0 sets it without showing the volume UI.
        if(prefs.getInt("volumeDPA", 897989) == 897989) {
            AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) (audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 0.7f), 0);
        }
        // A tune value containing "/" is played as a file path, or "knocking" if the file can't be
        // read. Any other value is looked up as a raw resource name, with "knocking" used when none
        // is stored.
        if (prefs.getString("tune", "").contains("/")){
            mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(prefs.getString("tune", ""));
                mediaPlayer.prepare();
            } catch (IOException e) {
                e.printStackTrace();
                // Releases the half-set-up player before replacing it with the bundled knocking
                // tune, so its resources are not left held.
                mediaPlayer.release();
                mediaPlayer = MediaPlayer.create(DontTouchDetectActivity.this, R.raw.knocking);
            }
            mediaPlayer.start();
        }
        else{
            mediaPlayer = MediaPlayer.create(DontTouchDetectActivity.this,getResources().getIdentifier(prefs.getString("tune", "knocking"), "raw",getPackageName()));
            mediaPlayer.start();
        }
        // Only the exact string "true" enables flashing; a missing key reads as "" and skips it.
        if (prefs.getString("flashDPA", "").equals("true")) {
            if (flashTimer != null) {
                flashTimer.cancel();
            }
            // 10 * 1000 * 1000 evaluates to 10,000,000 and is passed with 100 to
            // FlashCountDownTimer; the submit handler cancels it on a correct PIN.
            flashTimer = new FlashCountDownTimer(DontTouchDetectActivity.this, 10 * 1000 * 1000, 100);
            flashTimer.start();
        }

        int LAYOUT_FLAG;
        // From Android O onward, app overlays use TYPE_APPLICATION_OVERLAY; older releases get
        // TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;
        }
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // Inflated with the application context and no parent, because it goes to the window
        // manager and not into this activity's layout.
        overlayView = View.inflate(getApplicationContext(), R.layout.overlayproxmity, null);

        // The banner goes in the overlay's own relative_ads container, so it is shown together
        // with the keypad.
        RelativeLayout mAdlay = overlayView.findViewById(R.id.relative_ads);
        AdView mAdview = new AdView(this);
        mAdview.setAdUnitId(AdConfig.bannerAdUnitId);
        mAdlay.addView(mAdview);

        e_2 adRequest = new e_2.a().a();
        Display display = this.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts the screen width from pixels to dp for the adaptive banner; for example, 1080
        // px at density 2.75 gives 392.7, truncated to 392.
        int adWidth = (int) (widthPixels / density);
        mAdview.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth));
        mAdview.loadAd(adRequest);

        // Full-screen overlay shown over the lock screen until the PIN is entered
        overls = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                0,
                0, LAYOUT_FLAG, WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD, PixelFormat.RGBA_8888);
        // Adding this window needs permission to draw over other apps. Once added, the view stays
        // until removeViewImmediate runs in the submit handler.
        windowManager.addView(overlayView, overls);
        // Binds the keypad to views inside the overlay, not to the layout set by setContentView.
        getPasswordScreen(overlayView);
    }

    public void getPasswordScreen(View mView) {
        final TextView textView3 = mView.findViewById(R.id.upperTV);
        final TextView passwordET = mView.findViewById(R.id.passwordET);
        // Made non-focusable so the entry can only change through the buttons below.
        passwordET.setFocusable(false);
        final RelativeLayout passwordPin0 = mView.findViewById(R.id.btn0);
        final RelativeLayout passwordPin1 = mView.findViewById(R.id.btn1);
        final RelativeLayout passwordPin2 = mView.findViewById(R.id.btn2);
        final RelativeLayout passwordPin3 = mView.findViewById(R.id.btn3);
        final RelativeLayout passwordPin4 = mView.findViewById(R.id.btn4);
        final RelativeLayout passwordPin5 = mView.findViewById(R.id.btn5);
        final RelativeLayout passwordPin6 = mView.findViewById(R.id.btn6);
        final RelativeLayout passwordPin7 = mView.findViewById(R.id.btn7);
        final RelativeLayout passwordPin8 = mView.findViewById(R.id.btn8);
        final RelativeLayout passwordPin9 = mView.findViewById(R.id.btn9);
        final RelativeLayout passwordSubmitBtn = mView.findViewById(R.id.btnok);
        final RelativeLayout passwordBackspaceBtn = mView.findViewById(R.id.btncancel);

        passwordPin0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every digit handler uses this guard: lengths 0 to 3 accept the digit, so the
                // field never holds more than four characters.
                if (passwordET.getText().length() < 4) {
                    // Fades the tapped button from full to 0.2 alpha as tap feedback.
                    passwordPin0.startAnimation(new AlphaAnimation(1, 0.2f));
                    passwordET.setText(passwordET.getText() + "0");
                } else {
                    Toast.makeText(DontTouchDetectActivity.this, "You can Enter Maximum Number", Toast.LENGTH_SHORT).show();
                }
            }
        });
        passwordPin1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (passwordET.getText().length() < 4) {
                    passwordPin1.startAnimation(new AlphaAnimation(1, 0.2f));
                    passwordET.setText(passwordET.getText() + "1");
                } else {
                    Toast.makeText(DontTouchDetectActivity.this, "You can Enter Maximum Number", Toast.LENGTH_SHORT).show();
                }
            }
        });
        passwordPin2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (passwordET.getText().length() < 4) {
                    passwordPin2.startAnimation(new AlphaAnimation(1, 0.2f));
                    passwordET.setText(passwordET.getText() + "2");
                } else {
                    Toast.makeText(DontTouchDetectActivity.this, "You can Enter Maximum Number", Toast.LENGTH_SHORT).show();
                }
            }
        });
        passwordPin3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (passwordET.getText().length() < 4) {
                    passwordPin3.startAnimation(new AlphaAnimation(1, 0.2f));
                    passwordET.setText(passwordET.getText() + "3");
                } else {
                    Toast.makeText(DontTouchDetectActivity.this, "You can Enter Maximum Number", Toast.LENGTH_SHORT).show();
                }
            }
        });
        passwordPin4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (passwordET.getText().length() < 4) {
                    passwordPin4.startAnimation(new AlphaAnimation(1, 0.2f));
                    passwordET.setText(passwordET.getText() + "4");
                } else {
                    Toast.makeText(DontTouchDetectActivity.this, "You can Enter Maximum Number", Toast.LENGTH_SHORT).show();
                }
            }
        });
        passwordPin5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (passwordET.getText().length() < 4) {
                    passwordPin5.startAnimation(new AlphaAnimation(1, 0.2f));
                    passwordET.setText(passwordET.getText() + "5");
                } else {
                    Toast.makeText(DontTouchDetectActivity.this, "You can Enter Maximum Number", Toast.LENGTH_SHORT).show();
                }
            }
        });
        passwordPin6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (passwordET.getText().length() < 4) {
                    passwordPin6.startAnimation(new AlphaAnimation(1, 0.2f));
                    passwordET.setText(passwordET.getText() + "6");
                } else {
                    Toast.makeText(DontTouchDetectActivity.this, "You can Enter Maximum Number", Toast.LENGTH_SHORT).show();
                }
            }
        });
        passwordPin7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (passwordET.getText().length() < 4) {
                    passwordPin7.startAnimation(new AlphaAnimation(1, 0.2f));
                    passwordET.setText(passwordET.getText() + "7");
                } else {
                    Toast.makeText(DontTouchDetectActivity.this, "You can Enter Maximum Number", Toast.LENGTH_SHORT).show();
                }
            }
        });
        passwordPin8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (passwordET.getText().length() < 4) {
                    passwordPin8.startAnimation(new AlphaAnimation(1, 0.2f));
                    passwordET.setText(passwordET.getText() + "8");
                } else {
                    Toast.makeText(DontTouchDetectActivity.this, "You can Enter Maximum Number", Toast.LENGTH_SHORT).show();
                }
            }
        });
        passwordPin9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (passwordET.getText().length() < 4) {
                    passwordPin9.startAnimation(new AlphaAnimation(1, 0.2f));
                    passwordET.setText(passwordET.getText() + "9");
                } else {
                    Toast.makeText(DontTouchDetectActivity.this, "You can Enter Maximum Number", Toast.LENGTH_SHORT).show();
                }

            }
        });
        passwordBackspaceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordBackspaceBtn.startAnimation(new AlphaAnimation(1, 0.2f));
                String pass = passwordET.getText().toString();
                // An empty field is left alone, so substring never gets a negative end. For
                // example, "123" becomes "12".
                if (passwordET.getText().toString().length() > 0) {
                    passwordET.setText(pass.substring(0, pass.length() - 1));
                }
            }
        });
        passwordSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With fewer than four digits, a passwordAuth toast is shown and the partial entry
                // is kept.
                if (passwordET.getText().length() < 4) {
                    Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.passwordAuth), Toast.LENGTH_SHORT);
                    toast.show();
                    String password = passwordET.getText().toString();
                } else {
                    // An unset PIN reads as "" and never equals a four-character entry, so in that
                    // case every submit takes the mismatch branch.
                    enteredPassword = passwordET.getText().toString().trim();
                    // On a match the order is: clear the lock flags, stop and release the player,
                    // cancel the flash timer, remove the overlay, then open DontTouchActivity and
                    // finish. The player is nulled so it is not released twice.
                    if (prefs.getString("passDontTouch", "").equals(enteredPassword)) {
                        locked = false;
                        lockController.setActive(false);
                        passwordET.setText("");
                        if (mediaPlayer != null) {
                            mediaPlayer.stop();
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }
                        if (flashTimer != null) {
                            flashTimer.cancel();
                        }
                        // Needed because the overlay belongs to the window manager; finishing the
                        // activity does not take it off the screen.
                        windowManager.removeViewImmediate(overlayView);
                        startActivity(new Intent(getApplicationContext(), DontTouchActivity.class));
                        finish();
                    } else {
                        // A wrong PIN clears the field so the next try starts from zero digits;
                        // the sound and flash keep running.
                        passwordET.setText("");
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.passIncorrect), Toast.LENGTH_SHORT).show();
                    }
                    String password = enteredPassword;
                }
            }
        });
    }

    /**
     * Back is handled with a plain finish.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
