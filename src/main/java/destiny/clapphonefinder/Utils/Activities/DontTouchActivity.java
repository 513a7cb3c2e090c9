/*
 * Hosts the settings screen for the don't-touch alarm and loads a native ad into relative_ads. On
 * the first open it only marks "isFirstRun_dontTouch" as "false" and opens DontTouchGuid; on later
 * opens it wires the back, info, volume, flash, tone, activate and change-PIN views to their
 * listener classes. Static helpers, each given the activity, trigger back handling, open the app's
 * system settings page or show a permission dialog. Every startActivityForResult call goes through
 * the override here: after starting the intent, request code 123 with overlay permission on
 * Android M or above shows an interstitial if enough seconds have passed since the one recorded in
 * TimeStore, then opens AlertActivity.
 */
package destiny.clapphonefinder.Utils.Activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;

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

import clapfinder.app.core.helpers.ActivateButtonListener;
import clapfinder.app.core.helpers.BackButtonListener;
import app.common.ui.helpers.TimeStore;
import clapfinder.app.core.helpers.InfoButtonListener;
import clapfinder.app.core.helpers.VolumeSettingsListener;
import clapfinder.app.core.helpers.FlashSettingsListener;
import clapfinder.app.core.helpers.SelectToneListener;
import clapfinder.app.core.helpers.GotoSettingsListener;
import clapfinder.app.core.support.AdConfig;
import clapfinder.app.core.helpers.ChangePinListener;
import clapfinder.app.core.helpers.AdLoadListener;
import clapfinder.app.core.helpers.AdEventListener;

import java.util.concurrent.TimeUnit;

public class DontTouchActivity extends AppCompatActivity {

    // SETTINGS AND WINDOWMANAGER VARIABLES
    public TimeStore timeStore;
    /**
     * Same "abc" file that DetectActivity reads. On non-first opens, the editor is replaced by a
     * fresh one.
     */
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    /**
     * These views, like timeStore, are assigned only on non-first opens; when the guide is shown
     * instead, they stay null.
     */
    public ImageView backButton, volumeSettingsButton, infoButton;
    public LinearLayout activateButton, flashSettingsLayout, selectToneLayout, changePinLayout;


    public static void runPermissionAction(final DontTouchActivity dontTouchActivity) {
        // Back handling goes through the activity's OnBackPressedDispatcher rather than by calling
        // finish directly.
        dontTouchActivity.getOnBackPressedDispatcher().onBackPressed();
    }


    /**
     * Opens this app's details page in system settings. Request code 101 passes through the
     * override below, but only 123 triggers its extra logic.
     */
    public static void openAppSettings(final DontTouchActivity dontTouchActivity) {
        Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", dontTouchActivity.getPackageName(), null);
        i.setData(uri);
        dontTouchActivity.startActivityForResult(i, 101);
    }


    public static void showPermissionDialog(DontTouchActivity dontTouchActivity) {

        // setCancelable(false) blocks back and outside taps, so the dialog closes only through its
        // single button, handled by GotoSettingsListener.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(dontTouchActivity, R.style.AlertDialogTheme);
        alertDialogBuilder.setTitle("Need Permissions");
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        alertDialogBuilder.setPositiveButton("GOTO SETTINGS", new GotoSettingsListener(dontTouchActivity));
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.activity_dont_touch);
        getSupportActionBar().hide();


        // SETTING UP THE ADS
        RelativeLayout adsLayout = findViewById(R.id.relative_ads);

        // Same native-ad sequence as in DetectActivity, with a different unit id. Each
        // RemoteException is swallowed, and a null adLoader skips the request.
        String ad_unit_id = AdConfig.dontTouchNativeAdUnitId;

        j.k(this, "context cannot be null");
        rh2 adManager = yh2.j.b;
        ji2 adLoaderDelegate = (ji2) new uh2(adManager, this, ad_unit_id, new sa()).b(this, false);

        AdEventListener AdAdEventListener = new AdEventListener(this, adsLayout);
        try {
            adLoaderDelegate.b2(new y4(AdAdEventListener));
        } catch (RemoteException ex) {
        }

        AdLoadListener AdLoadListener = new AdLoadListener(this);
        try {
            adLoaderDelegate.b6(new zg2(AdLoadListener));
        } catch (RemoteException ex) {
        }

        d_2 adLoader = null;
        try {
            adLoader = new d_2(this, adLoaderDelegate.O1());
        } catch (RemoteException ex) {
        }

        e_2 adRequest = new e_2.a().a();

        if (adLoader != null) adLoader.a(adRequest);


        // INITIALIZING WINDOW FEATURES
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


        preferences = getSharedPreferences("abc", Context.MODE_PRIVATE);
        editor = preferences.edit();


        // USING A PREFERENCE TO CHECK WHETHER THIS SCREEN OPENED IS FIRST TIME OR NOT
        String isFirstRun = preferences.getString("isFirstRun_dontTouch", "true");
        // Stored as the string "true" or "false", with a default of "true", so a missing key
        // counts as a first run.
        if (isFirstRun.equals("true")) {
            // Marking the first run as done.
            editor.putString("isFirstRun_dontTouch", "false");
            editor.apply();
            // apply and commit write the same edit; commit also blocks until the write finishes.
            editor.commit();

            // NAVIGATING TO SOME VIEWS REGARDING HOW TO USE THIS DON'T TOUCH FEATURE
            startActivity(new Intent(getApplicationContext(), DontTouchGuid.class));
        } else {
            // INITIALIZING TIMESTORE CLASS
            timeStore = new TimeStore(this);
            // Only this path creates timeStore, and the ad-interval check in
            // startActivityForResult reads it.
            editor = preferences.edit();


            // INITIALIZING ALL VIEWS
            backButton = findViewById(R.id.backBtn);
            BackButtonListener backButtonListener = new BackButtonListener(this);
            backButton.setOnClickListener(backButtonListener);


            infoButton = findViewById(R.id.info);
            InfoButtonListener infoButtonListener = new InfoButtonListener(this);
            infoButton.setOnClickListener(infoButtonListener);


            volumeSettingsButton = findViewById(R.id.volumSettingsLay);
            VolumeSettingsListener volumeSettingsListener = new VolumeSettingsListener(this);
            volumeSettingsButton.setOnClickListener(volumeSettingsListener);


            flashSettingsLayout = findViewById(R.id.flashSettingsLay);
            FlashSettingsListener flashSettingsListener = new FlashSettingsListener(this);
            flashSettingsLayout.setOnClickListener(flashSettingsListener);

            selectToneLayout = findViewById(R.id.selectToneLay);
            SelectToneListener selectToneListener = new SelectToneListener(this);
            selectToneLayout.setOnClickListener(selectToneListener);


            activateButton = findViewById(R.id.activateBtn);
            ActivateButtonListener activateButtonListener = new ActivateButtonListener(this);
            activateButton.setOnClickListener(activateButtonListener);


            changePinLayout = findViewById(R.id.changePinLay);
            ChangePinListener changePinListener = new ChangePinListener(this);
            changePinLayout.setOnClickListener(changePinListener);
        }
    }

    @Override
    public void onBackPressed() {
        // Back finishes the screen directly.
        finish();
    }


    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // super starts the activity for every request code; the code after it runs only for 123.
        super.startActivityForResult(intent, requestCode);
        if (requestCode == 123) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Below Android M, or without overlay permission, nothing happens beyond starting
                // the intent.
                if (Settings.canDrawOverlays(DontTouchActivity.this)) {

                    // Seconds since the epoch, as an int; the gap from the stored "mytime" decides
                    // whether an ad is due. For example, now = 5000 and mytime = 4900 gives 100,
                    // which shows the ad if adIntervalSeconds is 100 or less and otherwise goes
                    // straight to AlertActivity.
                    int secondInThireLastMinute = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                    int differenceOfTimeNow_time_in_SharedPref = secondInThireLastMinute - timeStore.getInt("mytime");
                    if (differenceOfTimeNow_time_in_SharedPref >= AdConfig.adIntervalSeconds) {
                        // This non-cancelable dialog covers the wait while the interstitial loads;
                        // each callback that ends the wait dismisses it.
                        final Dialog dialog = new Dialog(DontTouchActivity.this);

                        LayoutInflater inflater = LayoutInflater.from(DontTouchActivity.this);
                        dialog.setContentView(inflater.inflate(R.layout.dialog_ad, null));

                        dialog.setCancelable(false);
                        dialog.show();
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                        final InterstitialAd interstitialAd = new InterstitialAd(this);
                        interstitialAd.setAdUnitId(AdConfig.interstitialAdUnitId);
                        e_2 adRequest = new e_2.a().a();
                        interstitialAd.loadAd(adRequest);
                        interstitialAd.setAdListener(new AdListener() {

                            @Override
                            public void onAdFailedToLoad(final LoadAdError loadAdError) {
                                // A failed load still opens AlertActivity. "mytime" is not
                                // updated, so the next call with 123 tries to load an ad again.
                                dialog.dismiss();
                                startActivity(new Intent(getApplicationContext(), AlertActivity.class));

                            }

                            @Override
                            public void onAdLoaded() {
                                dialog.dismiss();
                                // Showing the ad only while the activity is at least started
                                if (DontTouchActivity.this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                    interstitialAd.show();
                                }
                            }

                            @Override
                            public void onAdClosed() {
                                int reason = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                                // Only a closed ad records the current second as "mytime",
                                // starting a new interval.
                                timeStore.putInt("mytime", reason);
                                startActivity(new Intent(getApplicationContext(), AlertActivity.class));

                            }

                            @Override
                            public void onAdLeftApplication() {
                            }

                            @Override
                            public void onAdOpened() {
                            }

                            @Override
                            public void onAdClicked() {
                            }
                        });
                    } else {
                        // Inside the interval, AlertActivity opens with no ad.
                        startActivity(new Intent(getApplicationContext(), AlertActivity.class));
                    }
                }
            }
        }
    }
}
