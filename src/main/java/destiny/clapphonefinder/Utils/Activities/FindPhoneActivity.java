/*
 * Controls the clap detection screen. A labeled switch starts or stops ClapService, and the on/off
 * state is kept as the string "check" in the "abc" SharedPreferences. onCreate styles the window
 * and starts a banner request. It then calls findViews before setupListeners, opens the guide on
 * the first run, and matches the switch and service to the stored state. onRestart repeats that
 * sequence. The info and settings buttons show an interstitial before navigating, at most once per
 * AdConfig.adIntervalSeconds, measured against a seconds timestamp stored in TimeStore under
 * "mytime".
 */
package destiny.clapphonefinder.Utils.Activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.github.angads25.toggle.interfaces.OnToggledListener;
import com.github.angads25.toggle.model.ToggleableView;
import com.github.angads25.toggle.widget.LabeledSwitch;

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
import destiny.clapphonefinder.Utils.Services.ClapService;

import clapfinder.app.core.support.AdConfig;
import clapfinder.app.core.helpers.AdLoadListener;
import clapfinder.app.core.helpers.AdEventListener;
import app.common.ui.helpers.TimeStore;

import java.util.concurrent.TimeUnit;

public class FindPhoneActivity extends AppCompatActivity {

    public ImageView backButton, settingsButton, infoButton;

    public TextView statusText;
    public LabeledSwitch clapSwitch;
    /**
     * This object is created with new in onCreate and onRestart, apart from the service instance
     * the system runs for serviceIntent. stopDetection is called on it whenever the switch turns
     * off.
     */
    public ClapService clapService;
    /**
     * This explicit intent for ClapService is used both to start the service and to stop it.
     */
    public Intent serviceIntent;

    /**
     * This is set by findViews, so it is null until findViews has run.
     */
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    /**
     * This holds "mytime", the last time an interstitial was closed, in seconds. Both button
     * handlers read it.
     */
    public TimeStore timeStore;

    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_phone);
        getSupportActionBar().hide();
        Window window = getWindow();
        Drawable background = getResources().getDrawable(R.drawable.bg1);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(this.getResources().getColor(android.R.color.transparent));
        }

        window.setBackgroundDrawable(background);
        // timeStore must exist before setupListeners installs the handlers that read it.
        timeStore = new TimeStore(this);
        RelativeLayout relativeLayout = findViewById(R.id.relative_ads);

        String unitId = AdConfig.bannerAdUnitId;
        Context context = this;

        j.k(context, "context cannot be null");
        rh2 clientFactory = yh2.j.b;
        sa adapter = new sa();

        ji2 builder = null;
        if (clientFactory == null) {
            throw null;
        }
        builder = new uh2(clientFactory, context, unitId, adapter).b(context, false);

        try {
            builder.b2(new y4(new AdEventListener(this, relativeLayout)));
        } catch (RemoteException e) {

        }
        try {
            builder.b6(new zg2(new AdLoadListener(this)));
        } catch (RemoteException e) {

        }
        d_2 loader = null;
        try {
            loader = new d_2(context, builder.O1());

        } catch (RemoteException e) {

        }
        if (loader != null) loader.a((new e_2.a()).a());


        // findViews assigns preferences, editor and the views that setupListeners and the
        // preference checks below depend on, so it must run first.
        findViews();
        setupListeners();

        // A missing key defaults to true and counts as the first run. The flag is written false
        // with a synchronous commit before the guide starts, so the guide opens only once.
        if (preferences.getBoolean("isFirstRun_findPhone", true)) {
            editor = preferences.edit();
            editor.putBoolean("isFirstRun_findPhone", false);
            editor.commit();
            startActivity(new Intent(getApplicationContext(), findPhoneGuid.class));
        }

        serviceIntent = new Intent(FindPhoneActivity.this, ClapService.class);
        clapService = new ClapService();

        // Only the exact string "false" counts as off, and a missing key defaults to "false". So a
        // fresh install starts with the switch off and the service stopped.
        if (preferences.getString("check", "false").equals("false")) {
            clapSwitch.setOn(false);

            // Turning off stops the system service and also calls stopDetection on the local
            // instance.
            stopService(serviceIntent);
            statusText.setText("Deactivated");
            clapService.stopDetection();

        } else {
            clapSwitch.setOn(true);
            statusText.setText("Activated");
            // From API 26, a background start needs startForegroundService, which obliges the
            // service to call startForeground shortly after it starts. Older releases use
            // startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                startForegroundService(serviceIntent);
            } else {


                startService(serviceIntent);
            }

        }

    }



    @Override
    public void onBackPressed() {

        // finish is called without super, so the back press only closes this screen.
        finish();

    }

    /**
     * Repeats onCreate's view, listener, first-run, service and status setup.
     */
    @Override
    public void onRestart() {
        // This runs when the user returns from another activity, such as the guide,
        // PasswordActivity or SettingsActivity, so the switch and service pick up any change to
        // "check" made while this screen was stopped.
        super.onRestart();
        findViews();
        setupListeners();

        if (preferences.getBoolean("isFirstRun_findPhone", true)) {
            editor = preferences.edit();
            editor.putBoolean("isFirstRun_findPhone", false);
            editor.commit();
            startActivity(new Intent(getApplicationContext(), findPhoneGuid.class));
        }

        serviceIntent = new Intent(FindPhoneActivity.this, ClapService.class);
        clapService = new ClapService();

        if (preferences.getString("check", "false").equals("false")) {
            clapSwitch.setOn(false);

            stopService(serviceIntent);
            statusText.setText("Deactivated");
            clapService.stopDetection();

        } else {
            clapSwitch.setOn(true);
            statusText.setText("Activated");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                startForegroundService(serviceIntent);
            } else {


                startService(serviceIntent);
            }

        }
    }

    /**
     * Besides binding the views, this sets the back button handler and opens "abc" in private mode
     * with a fresh editor. The settings button listener is attached later, in setupListeners.
     */
    public final void findViews() {
        clapSwitch = findViewById(R.id.switch_clap);
        statusText = findViewById(R.id.txt_view_1);
        backButton = findViewById(R.id.backBtn);
        infoButton = findViewById(R.id.infoBtn);

        backButton.setOnClickListener(onClick -> {
            onBackPressed();
        });

        settingsButton = findViewById(R.id.settingsBtn);
        preferences = getSharedPreferences("abc", 0);

        editor = preferences.edit();
    }

    public void setupListeners() {

        clapSwitch.setLabelOn(getString(R.string.on));
        clapSwitch.setLabelOff(getString(R.string.off));

        infoButton.setOnClickListener(onClick -> {
                    FindPhoneActivity activity = this;
                    // Both times are in seconds. For example, a current time of 1,000,100 with a
                    // stored 1,000,040 gives an elapsed time of 60, which must reach
                    // adIntervalSeconds before an ad is tried.
                    long currentTime = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                    long lastTime = timeStore.getInt("mytime");
                    int elapsedTime = (int) (currentTime - lastTime);
                    // Show an interstitial only when enough time has passed since the last one
                    if (elapsedTime >= AdConfig.adIntervalSeconds) {

                        final Dialog dialog = new Dialog(FindPhoneActivity.this);
                        LayoutInflater inflater = LayoutInflater.from(FindPhoneActivity.this);

                        View dialogView = inflater.inflate(R.layout.dialog_ad, null);
                        dialog.setContentView(dialogView);
                        // This non-cancelable dialog stays up while the interstitial loads. Only
                        // onAdLoaded or onAdFailedToLoad dismiss it.
                        dialog.setCancelable(false);
                        dialog.show();
                        // The transparent background is applied after show, so only the inflated
                        // dialog_ad content is visible.
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        // Each qualifying tap creates and loads a new interstitial.
                        InterstitialAd interstitial = new InterstitialAd(this);
                        interstitial.setAdUnitId(AdConfig.interstitialAdUnitId);
                        e_2 adRequest = new e_2.a().a();
                        interstitial.loadAd(adRequest);

                        interstitial.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {

                                // The timestamp is written only once the ad closes, so a failed
                                // load or an ad that never shows does not restart the interval.
                                int time = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                                timeStore.putInt("mytime", time);

                                activity.startActivity(new Intent(activity.getApplicationContext(), findPhoneGuid.class));


                            }

                            @Override
                            public void onAdLeftApplication() {

                            }

                            @Override
                            public void onAdLoaded() {

                                dialog.dismiss();
                                // If the activity has dropped below STARTED during loading, the ad
                                // is not shown. onAdClosed then never fires, so the guide is not
                                // opened and "mytime" stays unchanged.
                                if (FindPhoneActivity.this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                    interstitial.show();
                                }
                            }

                            @Override
                            public void onAdOpened() {

                            }

                            @Override
                            public void onAdClicked() {

                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError error) {

                                // A failed load dismisses the waiting dialog and goes straight to
                                // the guide without updating "mytime".
                                dialog.dismiss();
                                activity.startActivity(new Intent(activity.getApplicationContext(), findPhoneGuid.class));

                            }


                        });


                    } else {
                        // Inside the interval, the guide opens directly with no dialog and no ad.
                        activity.startActivity(new Intent(activity.getApplicationContext(), findPhoneGuid.class));
                    }

                }

        );



        clapSwitch.setOnToggledListener(new OnToggledListener() {
            @Override
            public void onSwitched(ToggleableView toggleableView, boolean isOn) {


                // Switching off writes "check" as "false" and clears "pin" with apply, which is
                // asynchronous. It then stops the service and local detection.
                if (!isOn) {

                    clapSwitch.setOn(false);
                    editor.putString("check", "false").apply();
                    editor.putString("pin", "").apply();
                    stopService(serviceIntent);
                    clapService.stopDetection();

                } else {
                    // The pin prompt appears only when no pin is stored and the saved state is
                    // off. If a pin already exists, or "check" is already "true", switching on
                    // writes nothing and starts nothing here.
                    if (preferences.getString("pin", "").equals("") && preferences.getString("check", "false").equals("false")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(FindPhoneActivity.this);
                        // Because the builder's params are set directly and the dialog is not
                        // cancelable, the user must pick one of the two buttons.
                        builder.P.mCancelable = false;
                        builder.P.mTitle = getResources().getString(R.string.enablePin);
                        builder.P.mMessage = getResources().getString(R.string.addPin);
                        builder.P.mPositiveButtonText = getResources().getString(R.string.yes);
                        // Yes opens PasswordActivity without writing "check" or starting the
                        // service. onRestart rereads "check" when the user comes back.
                        builder.P.mPositiveButtonListener = (dialog, which) -> {
                                    dialog.dismiss();
                                    startActivity(new Intent(getApplicationContext(), PasswordActivity.class));

                                };
                        builder.P.mNegativeButtonText = getResources().getString(R.string.no);
                        // No activates detection without a pin: it stores "check" as "true" and
                        // starts the service, using the same API 26 split as onCreate.
                        builder.P.mNegativeButtonListener = (dialog, which) -> {


                                    statusText.setText("Activated");
                                    clapSwitch.setOn(true);
                                    editor.putString("check", "true").apply();

                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        startForegroundService(serviceIntent);

                                    } else {


                                        startService(serviceIntent);
                                    }


                                };
                        builder.create().show();


                    }


                }

            }
        });

        // This mirrors the info button but goes to SettingsActivity. It shares "mytime", so an ad
        // closed through either button restarts the interval for both.
        settingsButton.setOnClickListener(onClick -> {
                    FindPhoneActivity activity = this;
                    long currentTime = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                    long lastTime = timeStore.getInt("mytime");
                    int elapsedTime = (int) (currentTime - lastTime);
                    // Show an interstitial only when enough time has passed since the last one
                    if (elapsedTime >= AdConfig.adIntervalSeconds) {

                        final Dialog dialog = new Dialog(FindPhoneActivity.this);
                        LayoutInflater inflater = LayoutInflater.from(FindPhoneActivity.this);

                        View dialogView = inflater.inflate(R.layout.dialog_ad, null);
                        dialog.setContentView(dialogView);
                        dialog.setCancelable(false);
                        dialog.show();
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        InterstitialAd interstitial = new InterstitialAd(this);
                        interstitial.setAdUnitId(AdConfig.interstitialAdUnitId);
                        e_2 adRequest = new e_2.a().a();
                        interstitial.loadAd(adRequest);

                        interstitial.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {

                                int time = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                                timeStore.putInt("mytime", time);

                                activity.startActivity(new Intent(activity.getApplicationContext(), SettingsActivity.class));


                            }

                            @Override
                            public void onAdLeftApplication() {

                            }

                            @Override
                            public void onAdLoaded() {
                                dialog.dismiss();
                                if (FindPhoneActivity.this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                                    interstitial.show();
                                }
                            }

                            @Override
                            public void onAdOpened() {

                            }

                            @Override
                            public void onAdClicked() {

                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError error) {

                                dialog.dismiss();
                                activity.startActivity(new Intent(activity.getApplicationContext(), SettingsActivity.class));

                            }


                        });


                    } else {
                        activity.startActivity(new Intent(activity.getApplicationContext(), SettingsActivity.class));
                    }


                }

        );


    }


}
