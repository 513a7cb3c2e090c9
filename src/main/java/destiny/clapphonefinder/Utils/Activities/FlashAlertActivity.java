/*
 * Shows two switches for flash alerts on calls and on SMS, whose states are stored in the "abc"
 * preferences as the strings "CallInFlash" and "SmsInFlash". onCreate styles the window and runs
 * the same banner request sequence as the other screens, but with AdConfig.flashAdUnitId. It then
 * binds the views and sets each switch from its stored value. Only after that does it attach
 * CallFlashToggleListener and SmsFlashToggleListener, each of which receives this activity.
 */
package destiny.clapphonefinder.Utils.Activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.github.angads25.toggle.widget.LabeledSwitch;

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
import destiny.clapphonefinder.Utils.Helpers.CallFlashToggleListener;
import clapfinder.app.core.helpers.AdLoadListener;
import clapfinder.app.core.helpers.AdEventListener;
import destiny.clapphonefinder.Utils.Helpers.SmsFlashToggleListener;

public class FlashAlertActivity extends AppCompatActivity {

    public LabeledSwitch callSwitch;
    public LabeledSwitch smsSwitch;
    public ImageView backBtn;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    /**
     * This sends a back press through the OnBackPressedDispatcher, so any registered back
     * callbacks run before the activity's default back handling.
     */
    public static void dismissAlert(FlashAlertActivity activity) {
        activity.getOnBackPressedDispatcher().onBackPressed();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash_alert);
        getSupportActionBar().hide();
        Window window = getWindow();
        Drawable background = getResources().getDrawable(R.drawable.bg1);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(this.getResources().getColor(android.R.color.transparent));
        }

        window.setBackgroundDrawable(background);

        RelativeLayout relativeLayout = findViewById(R.id.relative_ads);

        String unitId = AdConfig.flashAdUnitId;
        Context context = this;

        j.k(context, "context cannot be null");
        rh2 clientFactory = yh2.j.b;
        sa adapter = new sa();

        ji2 builder = null;
        // throw null raises a NullPointerException, which ends onCreate before any switch is
        // bound.
        if (clientFactory == null) {
            throw null;
        }
        builder = new uh2(clientFactory, context, unitId, adapter).b(context, false);

        try {
            builder.b2(new y4(new AdEventListener(this,relativeLayout)));
        } catch (RemoteException e) {

        }
        try {
            builder.b6(new zg2(new AdLoadListener(this)));
        } catch (RemoteException e) {

        }
        d_2 loader = null;
        // If O1 throws, loader stays null, no request is sent, and the switches are still set up
        // below.
        try{
            loader = new d_2(context, builder.O1());

        } catch (RemoteException e){

        }
        if (loader != null) loader.a((new e_2.a()).a());




        callSwitch = findViewById(R.id.switch_call);
        smsSwitch = findViewById(R.id.switch_sms);

        backBtn = findViewById(R.id.backBtn);

        backBtn.setOnClickListener(v -> {
            onBackPressed();
        });

        // Preferences are opened before the stored states are read just below.
        preferences = getSharedPreferences("abc", 0);
        editor = preferences.edit();


        // Only the exact string "true" turns a switch on. A missing key defaults to "false", so
        // both switches start off on a fresh install.
        if (preferences.getString("CallInFlash", "false").equals("true")) {
            callSwitch.setOn(true);
        } else {
            callSwitch.setOn(false);
        }


        if (preferences.getString("SmsInFlash", "false").equals("true")) {
            smsSwitch.setOn(true);

        } else {
            smsSwitch.setOn(false);
        }


        // The listeners are attached last, after each switch already shows its stored state, and
        // each one receives this activity.
        callSwitch.setOnToggledListener(new CallFlashToggleListener(this));
        smsSwitch.setOnToggledListener(new SmsFlashToggleListener(this));


    }


}
