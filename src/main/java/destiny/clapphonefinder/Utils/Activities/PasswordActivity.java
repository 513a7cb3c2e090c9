/*
 * PIN entry screen. It has a keypad of ten digit buttons, a backspace and an OK button, beneath an
 * anchored adaptive banner AdView placed in relative_ads. Each digit button gets a DigitListener
 * holding this activity, the non-focusable passwordET display, its own layout and its digit
 * string. PinBackspaceListener gets the same display, and PinOkListener also gets upperTV. The
 * password, confirmPassword, enteredCount, prefs and editor fields are public. Every listener
 * receives this activity, and onCreate sets prefs and editor from the "abc" preferences.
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
import app.common.ui.helpers.DigitListener;
import app.phonefinder.common.helpers.PinBackspaceListener;
import app.common.ui.helpers.PinOkListener;

public class PasswordActivity extends AppCompatActivity {

    /**
     * Both stay null through onCreate; nothing shown here assigns them.
     */
    public String password, confirmPassword;
    /**
     * Starts at 0 for each new instance, and onCreate leaves it untouched.
     */
    public int enteredCount = 0;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);
        getSupportActionBar().hide();

        RelativeLayout adLayout=findViewById(R.id.relative_ads);

        // The banner is created in code and added to relative_ads. Its size must be set before
        // loadAd, as the lines below do.
        AdView mAdView = new AdView(this);
        mAdView.setAdUnitId(AdConfig.bannerAdUnitId);
        adLayout.addView(mAdView);
        e_2 adRequest = new e_2.a().a();

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Converts pixels to dp for the adaptive size. For example, 1080 px at density 2.75 gives
        // 392.7, which is truncated to 392 dp.
        int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);
        mAdView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth));
        mAdView.loadAd(adRequest);

        Window window = this.getWindow();
        Drawable background = getResources().getDrawable(R.drawable.bg1);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
        }
        window.setBackgroundDrawable(background);

        // The same "abc" preferences file is used by the flash settings screen.
        prefs = getSharedPreferences("abc", MODE_PRIVATE);
        editor = prefs.edit();

        TextView upperTV = findViewById(R.id.upperTV);
        TextView passwordET = findViewById(R.id.passwordET);
        // Not focusable, so its text can change only through the keypad listeners below.
        passwordET.setFocusable(false);
        RelativeLayout btn1 = findViewById(R.id.btn1);
        RelativeLayout btn2 = findViewById(R.id.btn2);
        RelativeLayout btn3 = findViewById(R.id.btn3);
        RelativeLayout btn4 = findViewById(R.id.btn4);
        RelativeLayout btn5 = findViewById(R.id.btn5);
        RelativeLayout btn6 = findViewById(R.id.btn6);
        RelativeLayout btn7 = findViewById(R.id.btn7);
        RelativeLayout btn8 = findViewById(R.id.btn8);
        RelativeLayout btn9 = findViewById(R.id.btn9);
        RelativeLayout btnok = findViewById(R.id.btnok);
        RelativeLayout btncancel = findViewById(R.id.btncancel);
        RelativeLayout btn0 = findViewById(R.id.btn0);



        // Each listener receives both the button layout it is bound to and the digit string for
        // that button.
        btn0.setOnClickListener(new DigitListener(PasswordActivity.this,passwordET,btn0,"0"));
        btn1.setOnClickListener(new DigitListener(PasswordActivity.this,passwordET,btn1,"1"));
        btn2.setOnClickListener(new DigitListener(PasswordActivity.this,passwordET,btn2,"2"));
        btn3.setOnClickListener(new DigitListener(PasswordActivity.this,passwordET,btn3,"3"));
        btn4.setOnClickListener(new DigitListener(PasswordActivity.this,passwordET,btn4,"4"));
        btn5.setOnClickListener(new DigitListener(PasswordActivity.this,passwordET,btn5,"5"));
        btn6.setOnClickListener(new DigitListener(PasswordActivity.this,passwordET,btn6,"6"));
        btn7.setOnClickListener(new DigitListener(PasswordActivity.this,passwordET,btn7,"7"));
        btn8.setOnClickListener(new DigitListener(PasswordActivity.this,passwordET,btn8,"8"));
        btn9.setOnClickListener(new DigitListener(PasswordActivity.this,passwordET,btn9,"9"));

        // btncancel gets the backspace listener, not one that closes the screen.
        btncancel.setOnClickListener(new PinBackspaceListener(PasswordActivity.this,passwordET));
        // Only the OK listener also receives upperTV.
        btnok.setOnClickListener(new PinOkListener(PasswordActivity.this,passwordET,upperTV));
    }


}
