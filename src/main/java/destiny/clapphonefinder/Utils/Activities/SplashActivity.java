/*
 * Shows an interstitial ad at launch and then moves to MainActivity. onCreate sets transparent
 * system bars and the background, requests the ad, and attaches a listener. Both the close
 * callback and the failure callback open MainActivity and finish this activity. A loaded ad is
 * shown only if the activity is still at least started.
 */
package destiny.clapphonefinder.Utils.Activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;

import d.e.b.b.a.e_2;

import destiny.clapphonefinder.R;

import clapfinder.app.core.support.AdConfig;

public class SplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getSupportActionBar().hide();
        Window window = this.getWindow();
        Drawable background = this.getResources().getDrawable(R.drawable.bg1);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(this.getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(this.getResources().getColor(android.R.color.transparent));
        }
            window.setBackgroundDrawable(background);
        InterstitialAd appOpenAd = new InterstitialAd(this);
        appOpenAd.setAdUnitId(AdConfig.splashAdUnitId);
        e_2 adRequest = new e_2.a().a();
        appOpenAd.loadAd(adRequest);
        // Both onAdClosed and onAdFailedToLoad start MainActivity and close the splash, so either
        // outcome leads to the main screen, and back from there does not return here.
        AdListener appOpenAdLoadCallback = new AdListener() {
            @Override
            public void onAdClosed() {
                startActivity(new Intent(SplashActivity.this,MainActivity.class));
                finish();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                startActivity(new Intent(SplashActivity.this,MainActivity.class));
                finish();
            }

            // Clicks, opens and leaving the app need no handling; the flow continues only on close
            // or failure.
            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLoaded() {
                // Show the ad only while the activity is at least started; otherwise no close
                // will come, so move on as a failure does.
                boolean isResumed = getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
                if (isResumed)
                appOpenAd.show();
                else onAdFailedToLoad(null);
            }
        };
        // This listener is the only path to MainActivity; if neither a close nor a failure is
        // reported, the splash stays on screen.
        appOpenAd.setAdListener(appOpenAdLoadCallback);
    }
}
