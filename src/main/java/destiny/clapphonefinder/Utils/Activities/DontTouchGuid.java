/*
 * Shows the guide screen. It starts a native ad load into the relative_ads container, makes the
 * system bars transparent over the bg1 background, and hands taps on the next text to
 * NextButtonListener. The ad steps run in order, each building on the builder created from
 * adClientFactory.
 */
package destiny.clapphonefinder.Utils.Activities;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import clapfinder.app.core.helpers.AdEventListener;
import clapfinder.app.core.helpers.AdLoadListener;
import app.phonefinder.common.helpers.NextButtonListener;

public class DontTouchGuid extends AppCompatActivity{
    public TextView nextView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dont_touch_guid);
        getSupportActionBar().hide();
        final RelativeLayout mAdlay1 = findViewById(R.id.relative_ads);
        // Native ad loader for the ad container
        String adUnitId = AdConfig.nativeAdUnitId;
        j.k(this, "context cannot be null");
        rh2 adClientFactory = yh2.j.b;
        sa adapterCreator = new sa();
        d_2 adLoader = null;
        // A null factory ends onCreate with a NullPointerException from throw null, before the
        // window styling and the next button are set up.
        if (adClientFactory == null) {
            throw null;
        }
        ji2 builder = (ji2) new uh2(adClientFactory, this, adUnitId, adapterCreator).b(this, false);
        // The listener receives the ad container mAdlay1 along with the activity.
        AdEventListener layoutListener = new AdEventListener(this, mAdlay1);
        // Each builder step swallows RemoteException and carries on, so a failure here does not
        // stop the later steps.
        try {
            builder.b2(new y4(layoutListener));
        } catch (RemoteException e) {}
        AdLoadListener loadCallback = new AdLoadListener(this);
        try {
            builder.b6(new zg2(loadCallback));
        } catch (RemoteException e) {}
        // If this throws, adLoader stays null and the request on the next line is skipped.
        try {
            adLoader = new d_2(this, builder.O1());
        } catch (RemoteException e) {}
        if (adLoader != null) adLoader.a(new e_2.a().a());
        Window window = this.getWindow();
        Drawable background = getResources().getDrawable(R.drawable.bg1);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // setStatusBarColor and setNavigationBarColor exist from Lollipop on, hence the version
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
        }
        window.setBackgroundDrawable(background);

        nextView = findViewById(R.id.nextTv);
        nextView.setOnClickListener(new NextButtonListener(DontTouchGuid.this));
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
