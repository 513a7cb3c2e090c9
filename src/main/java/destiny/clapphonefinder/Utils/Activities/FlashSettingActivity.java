/*
 * Shows one labelled on/off switch for the flash setting over a full-window bg1 background, and
 * hands the relative_ads layout to an AdEventListener for a native ad from
 * AdConfig.nativeAdUnitId. onCreate wires the ad loader first, wrapping AdEventListener in y4 and
 * AdLoadListener in zg2. Only then does it read the switch state from the "flashDPA" string in the
 * "abc" preferences. FlashToggleListener and BackButtonListener both receive this activity, whose
 * prefs and editor fields are public.
 */
package destiny.clapphonefinder.Utils.Activities;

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
import d.e.b.b.e.a.zh2;

import destiny.clapphonefinder.R;

import clapfinder.app.core.support.AdConfig;
import clapfinder.app.core.helpers.AdLoadListener;
import clapfinder.app.core.helpers.BackButtonListener;
import clapfinder.app.core.helpers.AdEventListener;
import app.common.ui.helpers.FlashToggleListener;

public class FlashSettingActivity extends AppCompatActivity {

    public LabeledSwitch flashSwitch;
    /**
     * Both are null until onCreate runs, and the editor comes from the same "abc" preferences
     * object.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash_setting);
        getSupportActionBar().hide();

        Window window = this.getWindow();
        Drawable background = getResources().getDrawable(R.drawable.bg1);
        // The flag is needed for setStatusBarColor and setNavigationBarColor to take effect. With
        // both bars transparent, the bg1 window background shows behind them.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
        }
        window.setBackgroundDrawable(background);

        RelativeLayout adsview=findViewById(R.id.relative_ads);
        String unitId=AdConfig.nativeAdUnitId;

        j.k(this, "context cannot be null");
        rh2 clientApi = yh2.j.b;
        sa adapterCreator = new sa();
        d_2 adLoader = null;
        zh2<ji2> builderCreator = new uh2(clientApi, this, unitId, adapterCreator);
        ji2 adLoaderBuilder = builderCreator.b(this, false);

        AdEventListener nativeAdCallback = new AdEventListener(FlashSettingActivity.this, adsview);
        try {
            // A RemoteException from b2 or b6 is ignored and building goes on. Only a failure in
            // O1 leaves adLoader null, and then the request below is skipped.
            adLoaderBuilder.b2(new y4(nativeAdCallback));
        } catch (RemoteException e) {
        }

        AdLoadListener adListener = new AdLoadListener(FlashSettingActivity.this);
        try {
            adLoaderBuilder.b6(new zg2(adListener));
        } catch (RemoteException e) {
        }

        try {
            adLoader = new d_2(this, adLoaderBuilder.O1());
        } catch (RemoteException e) {
        }

        if (adLoader != null) adLoader.a(new e_2.a().a());


        prefs = getSharedPreferences("abc", MODE_PRIVATE);
        editor = prefs.edit();
        flashSwitch = findViewById(R.id.flashSwitch);
        flashSwitch.setLabelOn(getString(R.string.on));
        flashSwitch.setLabelOff(getString(R.string.off));
        backButton = findViewById(R.id.backBtn);
        backButton.setOnClickListener(new BackButtonListener(FlashSettingActivity.this));

        // Only the exact string "true" turns the switch on. A missing key yields "", which means
        // off, and so does any other stored text.
        if (prefs.getString("flashDPA", "").equals("true")) {
            flashSwitch.setOn(true);
        } else {
            flashSwitch.setOn(false);
        }
        // The listener is attached last, once the switch already shows the stored state.
        flashSwitch.setOnToggledListener(new FlashToggleListener(FlashSettingActivity.this));
    }

    @Override
    public void onBackPressed() {
        // Back only finishes this screen, without calling super.
        finish();
    }

}
