/*
 * Settings screen for the flash, the persistent notification and the locked-screen option, all
 * stored in the "abc" preferences. onCreate loads a banner ad and hands this activity to the
 * listener classes for the switches and the seek bar. It then restores each control from stored
 * values, after the listeners are attached, so a setChecked that changes a switch reaches its
 * listener. Each onCreate also shows or cancels the notification to match the stored flag: through
 * showChannelNotification on Android O and later, through showNotification before. Both post with
 * id 1, so cancel(1) removes whichever one is posted.
 */
package destiny.clapphonefinder.Utils.Activities;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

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
import clapfinder.app.core.support.FlashSwitchListener;
import clapfinder.app.core.support.FlashSeekListener;
import clapfinder.app.core.support.LockedSwitchListener;
import clapfinder.app.core.support.NotificationSwitchListener;
import clapfinder.app.core.helpers.AdLoadListener;
import clapfinder.app.core.helpers.BackButtonListener;
import clapfinder.app.core.helpers.AdEventListener;

public class SettingsActivity extends AppCompatActivity {
    public Switch notificationSwitch, lockedSwitch, flashSwitch;
    /**
     * Flash seek bar; its progress comes from the "seekbar" string.
     */
    public IndicatorSeekBar seekBar;
    public TextView seekTextView;
    public ImageView backButton;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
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
        // Unlike the tone and volume screens, this banner uses the settings-specific unit id.
        String startBannerAdId = AdConfig.settingsAdUnitId;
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


        flashSwitch = (Switch) findViewById(R.id.flashSwitch);
        seekBar = (IndicatorSeekBar) findViewById(R.id.flashSeekBar);
        seekTextView = (TextView) findViewById(R.id.seekTV);
        notificationSwitch = (Switch) findViewById(R.id.notificationSwitch);
        backButton = findViewById(R.id.backBtn);
        backButton.setOnClickListener(new BackButtonListener(this));
        lockedSwitch = (Switch) findViewById(R.id.lockedSwitch);
        preferences = getSharedPreferences("abc", MODE_PRIVATE);
        editor = preferences.edit();

        // The listeners are set before the stored state is applied below, so they receive the
        // restored values as changes.
        flashSwitch.setOnCheckedChangeListener(new FlashSwitchListener(this));
        seekBar.setOnSeekChangeListener(new FlashSeekListener(this));
        notificationSwitch.setOnCheckedChangeListener(new NotificationSwitchListener(this));
        lockedSwitch.setOnCheckedChangeListener(new LockedSwitchListener(this));

        // "torch" is stored as the string "true", not as a boolean; any other value, including a
        // missing key, leaves the flash switch off.
        if (preferences.getString("torch", "").equals("true"))
            flashSwitch.setChecked(true);
        else
            flashSwitch.setChecked(false);

        // The key is spelled "isChecke" and must match wherever it is written. A missing key reads
        // as false, which cancels any notification with id 1.
        if (preferences.getBoolean("isChecke", false)) {
            notificationSwitch.setChecked(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                showChannelNotification(true);
            } else {
                showNotification(true);
            }
        } else {
            notificationSwitch.setChecked(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                showChannelNotification(false);
            } else {
                showNotification(false);
            }
        }

        if (preferences.getBoolean("locked", false))
            lockedSwitch.setChecked(true);
        else
            lockedSwitch.setChecked(false);

        // Stored as a string and parsed as a float. With nothing stored the bar starts at 10; a
        // non-numeric value makes parseFloat throw NumberFormatException.
        seekBar.setProgress(Float.parseFloat(preferences.getString("seekbar", "10")));

    }

    /**
     * Path used before Android O: a compat notification with no channel id that auto-cancels when
     * tapped, uses the default sound, vibration and lights, and is stamped with the current time.
     * Tapping it opens FindPhoneActivity through a PendingIntent with request code 1 and no flags.
     */
    public void showNotification(boolean show) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (show) {
            NotificationCompat.Builder notification = new NotificationCompat.Builder(SettingsActivity.this, null);
            notification.setFlag(Notification.FLAG_AUTO_CANCEL, true);
            notification.mNotification.defaults = Notification.DEFAULT_ALL;
            notification.mNotification.flags |= Notification.FLAG_SHOW_LIGHTS;
            notification.mNotification.when = System.currentTimeMillis();
            notification.mNotification.icon = R.mipmap.ic_launcher;
            notification.mContentIntent = PendingIntent.getActivity(getApplicationContext(), 1, new Intent(getApplicationContext(), FindPhoneActivity.class), 0);
            // Texts longer than 5120 characters are cut.
            String title = getString(R.string.app_name);
            notification.mContentTitle = title != null && title.length() > 5120 ? title.subSequence(0, 5120) : title;
            String text = getResources().getString(R.string.clickToenableordisable);
            notification.mContentText = text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
            // Posting with id 1 replaces any earlier notification with that id instead of adding a
            // second one.
            notificationManager.notify(1, notification.build());
        } else
            notificationManager.cancel(1);
    }

    /**
     * On Android O and later a notification needs a channel, so "MYCHANNEL" is created with high
     * importance and private lock-screen visibility. Creating a channel that already exists does
     * not add a second one, so the call can repeat on each onCreate.
     */
    public void showChannelNotification(boolean show) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (show) {
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 1, new Intent(getApplicationContext(), FindPhoneActivity.class), 0);
            Notification notification = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel mChannel = new NotificationChannel("MYCHANNEL", "name", importance);
                mChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
                notificationManager.createNotificationChannel(mChannel);
                // Marked ongoing, so the user cannot swipe it away; it stays until cancel(1) is
                // called. Its title is the enable-or-disable prompt, while the pre-O version uses
                // the app name as title and that prompt as text.
                notification = new Notification.Builder(getApplicationContext(), "MYCHANNEL").setContentTitle(getResources().getString(R.string.clickToenableordisable)).setContentIntent(pendingIntent).setChannelId("MYCHANNEL").setOngoing(true).setSmallIcon(R.drawable.logo_128).build();
            }
            notificationManager.notify(1, notification);
        } else
            notificationManager.cancel(1);
    }
}
