package destiny.clapphonefinder.Utils.Activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import d.e.b.b.a.c_2;
import d.e.b.b.a.e_2;
import d.e.b.b.a.k;
import d.e.b.b.a.l;

import destiny.clapphonefinder.R;

import clapfinder.app.core.support.AdConfig;

/**
 * Requests an app-open ad at startup and moves on to MainActivity from the callback.
 */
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
        k appOpenAd = new k(this);
        appOpenAd.c(AdConfig.splashAdUnitId);
        e_2 adRequest = new e_2.a().a();
        appOpenAd.a(adRequest);
        // Both b() and d(l) start MainActivity and close the splash, so either outcome leads to
        // the main screen, and back from there does not return here.
        c_2 appOpenAdLoadCallback = new c_2() {
            @Override
            public void b() {
                startActivity(new Intent(SplashActivity.this,MainActivity.class));
                finish();
            }

            @Override
            public void d(l p0) {
                startActivity(new Intent(SplashActivity.this,MainActivity.class));
                finish();
            }

            @Override
            public void n() {

            }

            @Override
            public void f() {

            }

            @Override
            public void h() {

            }

            @Override
            public void g() {
                // Show the ad only while the activity is at least started; otherwise no close
                // will come, so move on as a failure does.
                boolean isResumed = getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
                if (isResumed)
                appOpenAd.e();
                else d(null);
            }
        };
        appOpenAd.b(appOpenAdLoadCallback);
    }
}
