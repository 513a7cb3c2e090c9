/*
 * Volume screen whose seek bar reflects the media stream volume and the "volumeDPA" value in the
 * "abc" preferences. onCreate loads a banner ad and sets the transparent system bars and
 * background. It then reconciles the stored value with the current STREAM_MUSIC volume before
 * attaching VolumeSeekListener, which receives this activity.
 */
package destiny.clapphonefinder.Utils.Activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.warkiz.widget.IndicatorSeekBar;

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
import clapfinder.app.core.helpers.AdLoadListener;
import clapfinder.app.core.helpers.BackButtonListener;
import clapfinder.app.core.helpers.AdEventListener;
import clapfinder.app.core.support.VolumeSeekListener;

public class VolumSettingsActivity extends AppCompatActivity {
    public IndicatorSeekBar volumeSeekBar;
    public ImageView backButton;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public TextView volumeTextView;
    /**
     * Reads the STREAM_MUSIC level that the seek bar starts from.
     */
    public AudioManager audioManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_volum_settings);
        getSupportActionBar().hide();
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
        // still runs. If O1 fails, mAdLoader stays null and no request is sent.
        try {
            banner.b2(new y4(adListener));

        } catch (RemoteException ignore) {
        }
        AdLoadListener adListener1 = new AdLoadListener(this);
        try {
            banner.b6(new zg2(adListener1));

        } catch (RemoteException ignore) {
        }
        d_2 mAdLoader = null;
        try {
            mAdLoader = new d_2(this, banner.O1());
        } catch (RemoteException ignore) {
        }
        e_2 adRequest = new e_2.a().a();
        if (mAdLoader != null) mAdLoader.a(adRequest);

        Window window = this.getWindow();
        Drawable background = this.getResources().getDrawable(R.drawable.bg1);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(this.getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(this.getResources().getColor(android.R.color.transparent));
        }

        window.setBackgroundDrawable(background);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        preferences = getSharedPreferences("abc", Context.MODE_PRIVATE);
        editor = preferences.edit();
        backButton = findViewById(R.id.backBtn);
        volumeTextView = (TextView) findViewById(R.id.volumeseekTV);
        backButton.setOnClickListener(new BackButtonListener(this));
        volumeSeekBar = (IndicatorSeekBar) findViewById(R.id.volumeSB);

        // The stored value is used only when it already equals the stream volume; otherwise the
        // stream volume is shown and written back. For example, stored 7 with the stream at 7
        // shows 7, and nothing stored (read as 0) with the stream at 5 shows 5 and stores 5. The
        // label adds the literal suffix "ms" to the number.
        if (preferences.getInt("volumeDPA", 0) == audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)) {
            volumeSeekBar.setProgress(preferences.getInt("volumeDPA", 0));
            volumeTextView.setText(preferences.getInt("volumeDPA", 0) + "ms");
        } else {
            volumeSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
            editor.putInt("volumeDPA", audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)).apply();
            volumeTextView.setText(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) + "ms");
        }

        // Attached after the initial setProgress, so the value is restored before the listener is
        // in place.
        volumeSeekBar.setOnSeekChangeListener(new VolumeSeekListener(this));

    }

}
