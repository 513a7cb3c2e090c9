/*
 * Screen for entering the PIN kept under passDontTouch in the "abc" preferences. onCreate shows a
 * banner ad sized to the screen width, makes the system bars transparent, and chooses the header
 * prompt by whether a PIN is already stored. Every keypad button is handed to a helper listener.
 * Each DigitListener gets the activity, passwordET, its own button and one digit string.
 * PinBackspaceListener gets the same field, and PinSubmitListener also gets the header TextView.
 * The activity itself holds the preferences and editor in public fields set during onCreate.
 */
package destiny.clapphonefinder.Utils.Activities;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import d.e.b.b.a.e_2;

import destiny.clapphonefinder.R;

import clapfinder.app.core.support.AdConfig;
import app.phonefinder.common.helpers.PinBackspaceListener;
import app.common.ui.helpers.DigitListener;
import app.phonefinder.common.helpers.PinSubmitListener;

public class DontTouchMyPhonePasswordActivity extends AppCompatActivity{
    /**
     * Created from prefs in onCreate, so it is null before then.
     */
    public SharedPreferences.Editor prefsEditor;
    public SharedPreferences prefs;
    /**
     * These start at 0, null and false, and nothing in onCreate changes them.
     */
    public int pinLength = 0;
    public String newPassword;
    public String confirmPassword;
    public boolean changing = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dont_touch_my_phone_password);
        getSupportActionBar().hide();
        final RelativeLayout RelativeLayoutAd = findViewById(R.id.relative_ads);
        AdView adView = new AdView(this);
        adView.setAdUnitId(AdConfig.bannerAdUnitId);
        RelativeLayoutAd.addView(adView);
        e_2 adRequest = new e_2.a().a();
        Display display = this.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics ();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts the pixel width to dp for the adaptive banner; for example, 720 px at density
        // 2.0 gives 360.
        int adWidth  = (int)(widthPixels / density);
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,adWidth));
        adView.loadAd(adRequest);
        // Mode 0 is MODE_PRIVATE; this is the same "abc" file the alarm screen compares entries
        // against.
        prefs = getSharedPreferences("abc", 0);
        prefsEditor = prefs.edit();
        Window window = this.getWindow();
        Drawable background = getResources().getDrawable(R.drawable.bg1);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
        }
        window.setBackgroundDrawable(background);
        final TextView passwordTV = findViewById(R.id.upperTV);
        final TextView passwordET = findViewById(R.id.passwordET);
        // Made non-focusable so the entry changes only through the keypad buttons.
        passwordET.setFocusable(false);
        final RelativeLayout passwordPin0 = findViewById(R.id.btn0);
        final RelativeLayout passwordPin1 = findViewById(R.id.btn1);
        final RelativeLayout passwordPin2 = findViewById(R.id.btn2);
        final RelativeLayout passwordPin3 = findViewById(R.id.btn3);
        final RelativeLayout passwordPin4 = findViewById(R.id.btn4);
        final RelativeLayout passwordPin5 = findViewById(R.id.btn5);
        final RelativeLayout passwordPin6 = findViewById(R.id.btn6);
        final RelativeLayout passwordPin7 = findViewById(R.id.btn7);
        final RelativeLayout passwordPin8 = findViewById(R.id.btn8);
        final RelativeLayout passwordPin9 = findViewById(R.id.btn9);
        RelativeLayout passwordSubmitBtn = findViewById(R.id.btnok);
        RelativeLayout passwordBackspaceBtn = findViewById(R.id.btncancel);
        // A non-empty passDontTouch means a PIN already exists, so the header asks for the old
        // one; an empty or missing value asks for a new one.
        if (!prefs.getString("passDontTouch", "").equals("")) {
            passwordTV.setText(getString(R.string.enter_old_password));
        } else {
            passwordTV.setText(getString(R.string.enter_password));
        }
        // Each digit button gets its own listener instance carrying its digit as a string, all
        // aimed at the same passwordET.
        passwordPin0.setOnClickListener(new DigitListener(DontTouchMyPhonePasswordActivity.this,passwordET,passwordPin0,"0"));
        passwordPin1.setOnClickListener(new DigitListener(DontTouchMyPhonePasswordActivity.this,passwordET,passwordPin1,"1"));
        passwordPin2.setOnClickListener(new DigitListener(DontTouchMyPhonePasswordActivity.this,passwordET,passwordPin2,"2"));
        passwordPin3.setOnClickListener(new DigitListener(DontTouchMyPhonePasswordActivity.this,passwordET,passwordPin3,"3"));
        passwordPin4.setOnClickListener(new DigitListener(DontTouchMyPhonePasswordActivity.this,passwordET,passwordPin4,"4"));
        passwordPin5.setOnClickListener(new DigitListener(DontTouchMyPhonePasswordActivity.this,passwordET,passwordPin5,"5"));
        passwordPin6.setOnClickListener(new DigitListener(DontTouchMyPhonePasswordActivity.this,passwordET,passwordPin6,"6"));
        passwordPin7.setOnClickListener(new DigitListener(DontTouchMyPhonePasswordActivity.this,passwordET,passwordPin7,"7"));
        passwordPin8.setOnClickListener(new DigitListener(DontTouchMyPhonePasswordActivity.this,passwordET,passwordPin8,"8"));
        passwordPin9.setOnClickListener(new DigitListener(DontTouchMyPhonePasswordActivity.this,passwordET,passwordPin9,"9"));
        passwordBackspaceBtn.setOnClickListener(new PinBackspaceListener(DontTouchMyPhonePasswordActivity.this,passwordET));
        // Submit also receives passwordTV, the header whose prompt was set above, alongside the
        // entry field.
        passwordSubmitBtn.setOnClickListener(new PinSubmitListener(DontTouchMyPhonePasswordActivity.this,passwordET,passwordTV));
    }

    /**
     * Back is handled with a plain finish.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
