/*
 * Home screen. It runs a task through d.d.b.a.b_2. When online it loads a native ad into
 * relative_ads; when offline it shows a non-cancellable dialog and registers a connectivity
 * receiver. Taps on four feature tiles and the privacy and share icons go to their listeners or
 * activities. Connectivity state is shared through the static offline flag and internetDialog,
 * which NetworkReceiver updates and dismisses, while adShown decides whether a reconnect loads
 * another ad. Back, and a request code of 123 passed to startActivityForResult, both run the same
 * interstitial sequence: a waiting dialog, an InterstitialAd load, then ExitActivity or
 * ProximitySensorActivity. The last close time is stored under "mytime" in TimeStore.
 */
package destiny.clapphonefinder.Utils.Activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import d.d.b.a.g_2;
import d.e.b.b.a.d_2;
import d.e.b.b.a.e_2;
import d.e.b.b.b.j.j;
import d.e.b.b.e.a.ji2;
import d.e.b.b.e.a.n4;
import d.e.b.b.e.a.rh2;
import d.e.b.b.e.a.sa;
import d.e.b.b.e.a.uh2;
import d.e.b.b.e.a.y4;
import d.e.b.b.e.a.yh2;
import d.e.b.b.e.a.zg2;

import destiny.clapphonefinder.R;

import clapfinder.app.core.support.AdConfig;
import app.common.ui.helpers.ClapOpenClickListener;
import app.common.ui.helpers.DontTouchOpenClickListener;
import app.common.ui.helpers.FlashOpenClickListener;
import app.common.ui.helpers.ReconnectClickListener;
import app.common.ui.helpers.SensorOpenClickListener;
import app.common.ui.helpers.SettingsClickListener;
import app.common.ui.helpers.TimeStore;
import app.common.ui.helpers.UpdateClickListener;
import app.common.ui.helpers.UpdateLaterClickListener;

import java.util.concurrent.TimeUnit;

public class MainActivity extends AppCompatActivity {

    /**
     * Assigned only on the offline path of onCreate, so it may be null. Both onBackPressed and
     * onDestroy unregister it inside catch-all blocks.
     */
    public NetworkReceiver networkReceiver;
    /**
     * Set true by the native ad callback and reset to false when loading fails. NetworkReceiver
     * loads again only while it is false.
     */
    public boolean adShown = false;
    public LinearLayout clapLayout, flashLayout, sensorLayout, dontTouchLayout;

    /**
     * Created near the end of onCreate. Interstitial close callbacks write the "mytime" seconds
     * value through it, and the request-code-123 path reads that value.
     */
    public TimeStore timeStore;
    /**
     * Static, so it is shared by every instance. Only NetworkReceiver writes it: true on a
     * receiver's first broadcast, false once a connection is confirmed.
     */
    public static boolean offline;
    /**
     * Static, and assigned only when onCreate finds no connection. NetworkReceiver dismisses it
     * without a null check, so it must be set before the receiver is registered, as onCreate does.
     */
    public static Dialog internetDialog;

    /**
     * The dialog window background is set transparent after show, and the same dialog instance is
     * passed to both button listeners.
     */
    public static void showUpdateDialog(MainActivity activity) {
        Dialog dialog = new Dialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_update, null);
        RelativeLayout updateLayout = view.findViewById(R.id.relative_update);
        RelativeLayout laterLayout = view.findViewById(R.id.relative_later);
        dialog.setContentView(view);
        dialog.show();
        int widthPixels = activity.getResources().getDisplayMetrics().widthPixels;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.tr)));
        laterLayout.setOnClickListener(new UpdateLaterClickListener(activity, dialog));
        updateLayout.setOnClickListener(new UpdateClickListener(activity, dialog));
    }

    /**
     * Because the dialog is not cancellable, back cannot close it; it is left only through its
     * single button, handled by SettingsClickListener.
     */
    public static void showPermissionsDialog(MainActivity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
        builder.setTitle("Need Permissions");
        builder.setCancelable(false);
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", new SettingsClickListener(activity));
        builder.create().show();
    }

    /**
     * Opens this app's page in system settings. Request code 101 reaches the overridden
     * startActivityForResult below, where only 123 adds further work.
     */
    public static void openAppSettings(MainActivity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, 101);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportActionBar().hide();

        Window window = this.getWindow();
        Drawable background = getResources().getDrawable(R.drawable.bg1);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
        }
        window.setBackgroundDrawable(background);

        // Gives the instance an empty callback in b, then builds a g_2 task from its a and d_4
        // fields with Boolean.TRUE, keeps it in e and executes it.
        d.d.b.a.b_2 updateChecker = new d.d.b.a.b_2(this);
        updateChecker.b = new d.d.b.a.b_2.b_3() {};
        (updateChecker.e = new g_2(updateChecker.a, Boolean.TRUE, updateChecker.d_4, null, new d.d.b.a.a(updateChecker))).execute();


        if (isOnline(MainActivity.this)) {
            if (!adShown) {
                RelativeLayout adsview=findViewById(R.id.relative_ads);
                loadNativeAd(MainActivity.this, adsview);
            }

        } else {
            // The dialog is built before the receiver is registered because NetworkReceiver
            // dismisses internetDialog, and a connectivity broadcast can arrive right after
            // registration.
            internetDialog = new Dialog(MainActivity.this);
            View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.dialog_intrenet, null);
            internetDialog.setContentView(view);
            internetDialog.setCancelable(false);

            // Connectivity is checked again because the network may have come up since the first
            // check.
            if (!isOnline(MainActivity.this)) {
                try {
                    // networkReceiver is assigned before registerReceiver runs. If registration
                    // throws, the field is set but nothing is registered, and the later unregister
                    // calls tolerate that.
                    networkReceiver = new MainActivity.NetworkReceiver();
                    IntentFilter filter = new IntentFilter();
                    filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
                    filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                    registerReceiver(networkReceiver, filter);
                } catch (Exception e) {
                }
            }

            // The view is looked up through the dialog because its content view is the inflated
            // dialog_intrenet layout.
            TextView txtConnect = internetDialog.findViewById(R.id.txt_coonect);
            txtConnect.setOnClickListener(new ReconnectClickListener(MainActivity.this, MainActivity.this));

            // Shown only if the device is still offline after the receiver is in place.
            if (!isOnline(MainActivity.this))
                internetDialog.show();

            // A transparent background, so only the inflated layout is visible.
            internetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        }

        findViewById(R.id.img_privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://sites.example/view/privacy")));
                } catch (ActivityNotFoundException ignored) {
                    // The chooser always opens, and says so itself when no app can show the page.
                    startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse("https://sites.example/view/privacy")), null));
                }
            }
        });

        findViewById(R.id.img_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share icon opens TrandingActivity rather than a share sheet.
                startActivity(new Intent(MainActivity.this, TrandingActivity.class));
            }
        });


        // Must exist before any interstitial callback or the request-code-123 path reads it. Those
        // run only after onCreate has returned.
        timeStore = new TimeStore(MainActivity.this);

        clapLayout = findViewById(R.id.lin_clap);
        dontTouchLayout = findViewById(R.id.lin_dont_touch);
        flashLayout = findViewById(R.id.lin_flash);
        sensorLayout = findViewById(R.id.lin_sensor);

        clapLayout.setOnClickListener(new ClapOpenClickListener(MainActivity.this));
        dontTouchLayout.setOnClickListener(new DontTouchOpenClickListener(MainActivity.this));
        flashLayout.setOnClickListener(new FlashOpenClickListener(MainActivity.this));
        sensorLayout.setOnClickListener(new SensorOpenClickListener(MainActivity.this));
    }


    /**
     * Builds a loader for AdConfig.nativeAdUnitId, attaches the inline listener below wrapped in
     * y4 and an AdListener wrapped in zg2, and sends a request built by new e_2.a().a() only if
     * the loader could be built. It is called from onCreate and from NetworkReceiver, both times
     * with relative_ads.
     */
    public final void loadNativeAd(final Activity activity, final RelativeLayout adLayout) {

        String unitId = AdConfig.nativeAdUnitId;
        j.k(activity, "context cannot be null");
        rh2 clientApi = yh2.j.b;
        sa adapterCreator = new sa();
        d_2 adLoader = null;
        ji2 builder = new uh2(clientApi, activity, unitId, adapterCreator).b(activity, false);

        // Inflates google_ad_native and binds each asset view to its slot. It fills text, icon,
        // price and store from nativeAd, then swaps the result into adLayout.
        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener =
                nativeAd -> {

                    //Show the ad.
                    adShown = true;

                    View adView = getLayoutInflater().inflate(R.layout.google_ad_native, null);
                    UnifiedNativeAdView adView1 = adView.findViewById(R.id.ad_view);

                    MediaView mediaView = adView1.findViewById(R.id.ad_media);
                    adView1.setMediaView(mediaView);

                    if (adView1.getMediaView() == null) {
                        mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
                        mediaView.setMediaContent(nativeAd.getMediaContent());
                    }

                    adView1.setHeadlineView(adView1.findViewById(R.id.ad_headline));
                    adView1.setBodyView(adView1.findViewById(R.id.ad_body));
                    adView1.setCallToActionView(adView1.findViewById(R.id.ad_call_to_action));
                    adView1.setIconView(adView1.findViewById(R.id.ad_app_icon));
                    adView1.setPriceView(adView1.findViewById(R.id.ad_price));
                    adView1.setStoreView(adView1.findViewById(R.id.ad_store));

                    ((TextView) adView1.getHeadlineView()).setText(nativeAd.getHeadline());
                    ((TextView) adView1.getBodyView()).setText(nativeAd.getBody());
                    ((Button) adView1.getCallToActionView()).setText(nativeAd.getCallToAction());
                    // The icon is read from field c of the n4 cast. When c is null the icon view
                    // is GONE and takes no space; otherwise c.b becomes its drawable.
                    n4 nativeAdImpl = (n4) nativeAd;
                    if (nativeAdImpl.c == null) {
                        adView1.getIconView().setVisibility(View.GONE);
                    } else {
                        ((ImageView) adView1.getIconView()).setImageDrawable(nativeAdImpl.c.b);
                        adView1.getIconView().setVisibility(View.VISIBLE);
                    }
                    // A missing price or store makes its view INVISIBLE rather than GONE, so the
                    // layout keeps that space. The icon above uses GONE instead.
                    if (nativeAd.getPrice() == null) {
                        adView1.getPriceView().setVisibility(View.INVISIBLE);
                    } else {
                        adView1.getPriceView().setVisibility(View.VISIBLE);
                        ((TextView) adView1.getPriceView()).setText(nativeAd.getPrice());
                    }
                    if (nativeAd.getStore() == null) {
                        adView1.getStoreView().setVisibility(View.INVISIBLE);
                    } else {
                        adView1.getStoreView().setVisibility(View.VISIBLE);
                        ((TextView) adView1.getStoreView()).setText(nativeAd.getStore());
                    }

                    // The ad is attached only after every asset view is bound. removeAllViews then
                    // drops anything placed earlier, so one ad view stays in the container.
                    adView1.setNativeAd(nativeAd);
                    adLayout.removeAllViews();
                    adLayout.addView(adView);
                };

        // A RemoteException from b2 or b6 is ignored. Only a failure in O1 leaves adLoader null
        // and skips the request.
        try {
            builder.b2(new y4(nativeAdListener));
        } catch (RemoteException e) {
        }

        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Clearing the flag lets a later NetworkReceiver broadcast request an ad again.
                adShown = false;
                String error =
                        "onAdFailedToLoad: " + adError;

            }
        };

        try {
            builder.b6(new zg2(adListener));
        } catch (RemoteException e) {
        }

        try {
            adLoader = new d_2(activity, builder.O1());
        } catch (RemoteException e) {
        }

        if (adLoader != null) adLoader.a(new e_2.a().a());
    }


    /**
     * Back does not call super. It unregisters the receiver, shows the non-cancellable dialog_ad
     * screen and loads an interstitial. ExitActivity follows either a load failure or the closing
     * of the shown ad.
     */
    @Override
    public void onBackPressed() {

        try {
            unregisterReceiver(networkReceiver);
        } catch (Exception e) {
        }

        Dialog exitDialog = new Dialog(this);
        View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.dialog_ad, null);
        exitDialog.setContentView(view);
        exitDialog.setCancelable(false);
        exitDialog.show();
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // A new InterstitialAd is created on each back press.
        InterstitialAd interstitialAd = new InterstitialAd(MainActivity.this);
        interstitialAd.setAdUnitId(AdConfig.interstitialAdUnitId);
        interstitialAd.loadAd(new e_2.a().a());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                exitDialog.dismiss();
                startActivity(new Intent(getApplicationContext(), ExitActivity.class));
            }

            @Override
            public void onAdLoaded() {
                exitDialog.dismiss();
                // The ad is shown only while the activity is at least STARTED. If the user has
                // left, the dialog is still dismissed, but neither the ad nor ExitActivity
                // appears.
                if (MainActivity.this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED))
                    interstitialAd.show();
            }

            @Override
            public void onAdClosed() {
                // Epoch milliseconds become whole seconds and are cast to int; for example,
                // 1,234,567,890 ms becomes 1,234,567. The value fits while the seconds count stays
                // at or below 2,147,483,647.
                int time = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                timeStore.putInt("mytime", time);
                startActivity(new Intent(getApplicationContext(), ExitActivity.class));
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }
        });
    }

    /**
     * super always runs first. Only request code 123, on API 23 and above and with overlay
     * permission granted, goes on to choose between an interstitial and opening
     * ProximitySensorActivity directly. Other codes, such as 101 from openAppSettings, do nothing
     * more.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        if (requestCode == 123) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(MainActivity.this)) {
                    int currentime = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());

                    // Interval gate. With mytime at 1000 and adIntervalSeconds at 60, a call at
                    // 1059 gives 59, which is below 60, so the sensor screen opens without an ad.
                    // A call at 1060 gives 60 and shows the interstitial.
                    if (currentime - timeStore.getInt("mytime") >= AdConfig.adIntervalSeconds) {
                        Dialog exitDialog = new Dialog(MainActivity.this);
                        View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.dialog_ad, null);
                        exitDialog.setContentView(view);
                        exitDialog.setCancelable(false);
                        exitDialog.show();
                        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        InterstitialAd interstitialAd = new InterstitialAd(MainActivity.this);
                        interstitialAd.setAdUnitId(AdConfig.interstitialAdUnitId);
                        interstitialAd.loadAd(new e_2.a().a());
                        interstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError adError) {
                                exitDialog.dismiss();
                                // ProximitySensorActivity opens whether the ad fails to load or is
                                // closed, but only closing it updates mytime.
                                startActivity(new Intent(getApplicationContext(), ProximitySensorActivity.class));
                            }

                            @Override
                            public void onAdLoaded() {
                                exitDialog.dismiss();
                                if (MainActivity.this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED))
                                    interstitialAd.show();
                            }

                            @Override
                            public void onAdClosed() {
                                int time = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
                                timeStore.putInt("mytime", time);
                                startActivity(new Intent(getApplicationContext(), ProximitySensorActivity.class));
                            }

                            @Override
                            public void onAdClicked() {
                            }

                            @Override
                            public void onAdLeftApplication() {
                            }

                            @Override
                            public void onAdOpened() {
                            }
                        });
                    } else {
                        // Too soon since the last interstitial, so the sensor screen opens right
                        // away.
                        startActivity(new Intent(getApplicationContext(), ProximitySensorActivity.class));
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // As in onBackPressed, a receiver that is not registered (any more) is skipped.
        try {
            unregisterReceiver(networkReceiver);
        } catch (Exception e) {
        }
    }

    /**
     * True only when an active network exists and reports connected. A null result from
     * getActiveNetworkInfo counts as offline.
     */
    public boolean isOnline(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();
        return (activeNetwork != null && activeNetwork.isConnected());
    }

    /**
     * An inner, non-static class, so it can reach adShown, loadNativeAd and findViewById on the
     * activity that registered it.
     */
    public class NetworkReceiver extends BroadcastReceiver {

        /**
         * Each receiver's first broadcast sets the static offline flag to true, whatever that
         * broadcast reports. The availability check below runs on every broadcast.
         */
        public boolean firstCall = true;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (firstCall) {
                firstCall = false;
                offline = true;
            }
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // A network type the device does not support is reported as null
            if ((netInfo != null && netInfo.isAvailable()) || (mobNetInfo != null && mobNetInfo.isAvailable())) {
                // Wi-Fi or mobile being available is not enough. isOnline must also confirm a
                // connected active network before the dialog is dismissed and offline is cleared.
                if (isOnline(context)) {
                    offline = false;
                    internetDialog.dismiss();
                    // Loads only if no ad has been placed, so repeated broadcasts after a
                    // successful load send no new requests.
                    if (!adShown) {
                        RelativeLayout adsview=findViewById(R.id.relative_ads);
                        loadNativeAd(MainActivity.this, adsview);
                    }
                }
            }
        }
    }

}
