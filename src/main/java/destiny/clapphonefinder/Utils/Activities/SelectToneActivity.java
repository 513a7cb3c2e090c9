/*
 * Lets the user pick the alert tone and saves the choice in the "abc" preferences under "tune".
 * onCreate loads a banner ad, checks the radio button that matches the stored value, and only then
 * attaches the change listener. A built-in choice is written at once. The file option instead
 * launches an audio picker, and onActivityResult stores the picked file's path as the tune and its
 * name as the label.
 */
package destiny.clapphonefinder.Utils.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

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
import clapfinder.app.core.support.FilePathUtils;
import clapfinder.app.core.helpers.AdLoadListener;
import clapfinder.app.core.helpers.AdEventListener;
import clapfinder.app.core.helpers.BackButtonListener;

import java.io.File;

public class SelectToneActivity extends AppCompatActivity {
    /**
     * Opened on the "abc" file, which the settings and volume screens shown here also open.
     */
    public SharedPreferences preferences;
    /**
     * One editor serves the whole activity; each put is followed by apply, which updates memory at
     * once and writes to disk in the background.
     */
    public SharedPreferences.Editor editor;
    /**
     * All four sit in one RadioGroup; fromFileRadio also shows the chosen file's name as its text.
     */
    public RadioButton knockRadio, dribbleRadio, sirenRadio, fromFileRadio;
    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_tone);
        getSupportActionBar().hide();
        Window window = this.getWindow();
        Drawable background = this.getResources().getDrawable(R.drawable.bg1);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(this.getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(this.getResources().getColor(android.R.color.transparent));
        }
            window.setBackgroundDrawable(background);

        // Load an ad into the ad layout.
        RelativeLayout fringerAysyncLayout = findViewById(R.id.relative_ads);
        String startBannerAdId = AdConfig.adUnitId;
        j.k(this, "context cannot be null");
        rh2 clientApi = yh2.j.b;
        sa adapterCreator = new sa();
        uh2 loaderTask = new uh2(clientApi, this, startBannerAdId, adapterCreator);
        ji2 banner = (ji2) loaderTask.b(this, false);
        AdEventListener adListener = new AdEventListener(this,fringerAysyncLayout);
        // Each ad setup call may throw RemoteException; a failure is ignored and the next step
        // still runs.
        try {
            banner.b2(new y4(adListener));

        } catch (RemoteException ignore) {
        }
        AdLoadListener adListener1 = new AdLoadListener(this);
        try {
            banner.b6(new zg2(adListener1));

        } catch (RemoteException ignore) {
        }
        // Stays null if O1 throws, and then no request is sent.
        d_2 mAdLoader = null;
        try {
            mAdLoader = new d_2(this, banner.O1());
        } catch (RemoteException ignore) {
        }
        e_2 adRequest = new e_2.a().a();
        if (mAdLoader != null) mAdLoader.a(adRequest);

        backButton = findViewById(R.id.backBtn);
        backButton.setOnClickListener(new BackButtonListener(this));
        preferences = getSharedPreferences("abc", MODE_PRIVATE);
        editor = preferences.edit();

        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radio);
        knockRadio = (RadioButton) findViewById(R.id.knock);
        dribbleRadio = (RadioButton) findViewById(R.id.dribble);
        sirenRadio = (RadioButton) findViewById(R.id.siren);
        fromFileRadio = (RadioButton) findViewById(R.id.fromFile);

        // Shows the gallery prompt string until a file has been picked and its name stored under
        // "fileName".
        fromFileRadio.setText(preferences.getString("fileName", getString(R.string.selectfromgallery)));

        preferences.getString("tune", "");
        // "tune" holds "knocking", "dribble", "police" or a file path. With none stored yet,
        // "knocking" is checked, the tune the alarms play then; any other value checks the file
        // option.
        if (preferences.getString("tune", "knocking").equals("knocking"))
            knockRadio.setChecked(true);
        else if (preferences.getString("tune", "").equals("dribble"))
            dribbleRadio.setChecked(true);
        else if (preferences.getString("tune", "").equals("police"))
            sirenRadio.setChecked(true);
        else
            fromFileRadio.setChecked(true);

        // The listener is attached after the initial setChecked, so restoring the saved choice
        // neither writes it back nor opens the file picker. RadioGroup reports only changes, so
        // tapping the option that is already checked does nothing; picking another file needs
        // another option checked first.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup rg, int checkedId) {
                switch (checkedId) {
                    case R.id.knock:
                        editor.putString("tune", "knocking").apply();
                        break;
                    case R.id.dribble:
                        editor.putString("tune", "dribble").apply();
                        break;
                    case R.id.siren:
                        editor.putString("tune", "police").apply();
                        break;
                    // Nothing is saved here; "tune" changes only when onActivityResult receives
                    // RESULT_OK for request code 1, so a cancelled picker leaves the earlier value
                    // stored.
                    case R.id.fromFile:
                        Intent intent = new Intent();
                        intent.setType("audio/*");
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        startActivityForResult(intent,1);
                        break;

                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a confirmed result from the picker launched with code 1 is handled; every result
        // still reaches super.
        if (requestCode == 1&& resultCode==RESULT_OK) {
            Uri uri = data.getData();
            FilePathUtils.getPath(this,uri);
            uri.getPath();

            // Resolves the content Uri to a file-system path. For /sdcard/Music/ring.mp3, the
            // label and "fileName" become ring.mp3 and "tune" keeps the full path. onCreate later
            // checks the file option for that value, because it matches none of the three built-in
            // names.
            String filePath=FilePathUtils.getPath(this,uri);
            File f=new File(filePath);
            fromFileRadio.setText(f.getName());
            editor.putString("tune",filePath).apply();
            editor.putString("fileName",f.getName()).apply();
        }
        super.onActivityResult(requestCode,resultCode,data);
    }
}
