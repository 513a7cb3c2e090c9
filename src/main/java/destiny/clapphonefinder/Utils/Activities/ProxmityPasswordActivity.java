/*
 * Sets the four-digit code stored under "passprox" in the "abc" preferences by asking for it
 * twice, then opens ProximitySensorActivity. A keypad like the alarm overlay's builds the entry,
 * and the submit handler uses count to tell the first entry from the confirmation. On the second
 * entry, a match with the already-stored code opens the sensor screen unchanged. Otherwise a match
 * with the first entry saves it, stores "proximity" as "true" and opens the sensor screen, while
 * any other entry clears the field. An adaptive banner ad is loaded when the screen is created.
 */
package destiny.clapphonefinder.Utils.Activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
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

import clapfinder.app.core.support.AdConfig;

public class ProxmityPasswordActivity extends AppCompatActivity {
    public SharedPreferences prefs;
    /**
     * 0 while waiting for the first entry, 1 while waiting for its confirmation.
     */
    public int count=0;
    /**
     * The first entry, kept until the second submit compares against it.
     */
    public String confirmPassword;
    public String enteredPassword;
    public SharedPreferences.Editor prefsEditor;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proxmity_password);

        getSupportActionBar().hide();
        Window window = getWindow();
        Drawable myDrawable = getResources().getDrawable(R.drawable.bg1);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // The status and navigation bar setters exist only on API 21 and later; bg1 fills the
        // window behind the transparent bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
        }
        window.setBackgroundDrawable(myDrawable);


        RelativeLayout adcontainer= (RelativeLayout)findViewById( R.id.relative_ads );
        AdView adView= new AdView( this );
        adView.setAdUnitId( AdConfig.bannerAdUnitId);
        adcontainer.addView(adView);
        e_2 adRequest= new e_2.a().a();
        DisplayMetrics displayMetrics= new DisplayMetrics();
        Display display= getWindowManager().getDefaultDisplay();
        display.getMetrics( displayMetrics );
        float widthPixels= displayMetrics.widthPixels;
        float density= displayMetrics.density;
        // Adaptive banner width in dp is pixels divided by density, truncated: 1440 px at density
        // 3.5 gives 411.4, so 411.
        int adWidth= (int)(widthPixels/density);
        adView.setAdSize( AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,adWidth) );
        adView.loadAd( adRequest );

        // The same "abc" preferences the sensor screen reads, so the code saved here is the one
        // its overlay checks.
        prefs = getSharedPreferences("abc", MODE_PRIVATE);
        prefsEditor = prefs.edit();

        final TextView upperTV = (TextView) findViewById(R.id.upperTV);

        final TextView mPasset = (TextView) findViewById(R.id.passwordET);
        // Not focusable, so the digit keys are the only way to fill the field.
        mPasset.setFocusable(false);
        RelativeLayout button0 = (RelativeLayout) findViewById(R.id.btn0);
        RelativeLayout button1 = (RelativeLayout) findViewById(R.id.btn1);
        RelativeLayout button2 = (RelativeLayout) findViewById(R.id.btn2);
        RelativeLayout button3 = (RelativeLayout) findViewById(R.id.btn3);
        RelativeLayout button4 = (RelativeLayout) findViewById(R.id.btn4);
        RelativeLayout button5 = (RelativeLayout) findViewById(R.id.btn5);
        RelativeLayout button6 = (RelativeLayout) findViewById(R.id.btn6);
        RelativeLayout button7 = (RelativeLayout) findViewById(R.id.btn7);
        RelativeLayout button8 = (RelativeLayout) findViewById(R.id.btn8);
        RelativeLayout button9 = (RelativeLayout) findViewById(R.id.btn9);
        RelativeLayout buttonSubmit = (RelativeLayout) findViewById(R.id.btnok);
        final RelativeLayout buttonCancel = (RelativeLayout) findViewById(R.id.btncancel);


        // Each digit key appends its digit while the entry is under four characters; at four a
        // press only shows a toast, so "1234" stays "1234".
        button0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPasset.getText().length() < 4) {
                    AlphaAnimation animation = new AlphaAnimation(1F, 0.2F);
                    button0.startAnimation(animation);
                    mPasset.setText(mPasset.getText() + "0");

                } else {
                    Toast.makeText(ProxmityPasswordActivity.this, "You can Enter Maximum Number", Toast.LENGTH_SHORT).show();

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
                    Toast.makeText(ProxmityPasswordActivity.this, "You can Enter Maximum Number", Toast.LENGTH_SHORT).show();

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
                    Toast.makeText(ProxmityPasswordActivity.this, "You can Enter Maximum Number", Toast.LENGTH_SHORT).show();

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
                    Toast.makeText(ProxmityPasswordActivity.this, "You can Enter Maximum Number", Toast.LENGTH_SHORT).show();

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
                    Toast.makeText(ProxmityPasswordActivity.this, "You can Enter Maximum Number", Toast.LENGTH_SHORT).show();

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
                    Toast.makeText(ProxmityPasswordActivity.this, "You can Enter Maximum Number", Toast.LENGTH_SHORT).show();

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
                    Toast.makeText(ProxmityPasswordActivity.this, "You can Enter Maximum Number", Toast.LENGTH_SHORT).show();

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
                    Toast.makeText(ProxmityPasswordActivity.this, "You can Enter Maximum Number", Toast.LENGTH_SHORT).show();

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
                    Toast.makeText(ProxmityPasswordActivity.this, "You can Enter Maximum Number", Toast.LENGTH_SHORT).show();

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
                    Toast.makeText(ProxmityPasswordActivity.this, "You can Enter Maximum Number", Toast.LENGTH_SHORT).show();

                }
            }

        });


        // Acts as backspace: "12" becomes "1", and an empty field is left as it is.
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

                // Short entries are ignored and do not advance count.
                if (mPasset.getText().length() < 4)
                    return;


                // First pass: the entry is stored, the prompt changes and the field is cleared for
                // the confirmation.
                if (count == 0) {

                    confirmPassword =mPasset.getText().toString().trim();
                    count=1;
                    upperTV.setText("Enter again to Confirm your Password");
                    mPasset.setText("");
                    return;

                }
                    enteredPassword = mPasset.getText().toString().trim();
                    // Whatever the outcome, the next entry starts a new first pass, so after a
                    // mismatch both entries must be typed again.
                    count=0;
                    upperTV.setText("Set your Password Ex.1234");

                    String confirm= prefs.getString("passprox","");
                    assert confirm != null;
                    // When the second entry equals the stored code, the sensor screen opens and
                    // the first entry is neither checked nor saved. With "1234" stored, entering
                    // "5678" then "1234" keeps "1234".
                    if (confirm.equals(enteredPassword)) {
                        mPasset.setText("");

                            Intent intent = new Intent(ProxmityPasswordActivity.this, ProximitySensorActivity.class);
                            // If a ProximitySensorActivity is already in the task, CLEAR_TOP
                            // finishes the activities above it, this one included, instead of
                            // stacking a second instance.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);


                    } else {

                                // A new code is saved only when both entries agree, e.g. "4321"
                                // followed by "4321".
                                if (confirmPassword.equals(enteredPassword)) {

                                    // "proximity" is set to "true" directly, without the countdown
                                    // the sensor screen uses, so the alarm is armed as soon as
                                    // that screen resumes.
                                    prefsEditor.putString("proximity","true").apply();
                                    prefsEditor.putString("passprox", confirmPassword);
                                    // apply updates memory, and commit then writes to disk
                                    // synchronously before the next screen starts.
                                    prefsEditor.apply();
                                    prefsEditor.commit();
                                    Intent intent = new Intent(ProxmityPasswordActivity.this, ProximitySensorActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);

                                } else {
                                    // A mismatch only clears the field, and nothing is saved.
                                    mPasset.setText("");

                            }
                    }
                }

                });
    }
    @Override
    public void onBackPressed() {
        // Back always just finishes this screen, whatever has been entered.
        finish();
    }
}
