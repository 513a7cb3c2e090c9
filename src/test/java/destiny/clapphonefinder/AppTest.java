/*
 * Sets up each test with the application and a media-player stub, and gives subclasses shared
 * helpers. Activities are built fully set up. next takes the next started intent off Robolectric's
 * queue and checks its target, and follow builds that screen. click, enterPin and screen reach
 * views through an activity's decor view. The other helpers fake device state through Robolectric
 * shadows (network, camera torch, sensors and windows), and waitFor brings the results of
 * background threads back onto the main looper.
 */
package destiny.clapphonefinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the app's tests share: the "abc" preferences, the main looper, starting the screen an
 * activity asked for, and typing on the PIN keypads.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public Application app;

    @Before
    public void setUpApp() {
        app = RuntimeEnvironment.getApplication();
        // ShadowMediaPlayer needs media info for every source it is given. This provider gives
        // each source a 1000 ms length and no preparation delay, so the alarms' players can
        // prepare and start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    public SharedPreferences prefs() {
        return app.getSharedPreferences("abc", 0);
    }

    public static void idle() {
        // Runs the main-looper tasks that are due now, including work posted from other threads.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T start(Class<T> type) {
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // its views and listeners exist before the test uses them.
        return Robolectric.buildActivity(type).setup().get();
    }

    /** The next screen the activity started, which must be of the given type. */
    public static Intent next(Activity activity, Class<? extends Activity> type) {
        // getNextStartedActivity removes the intent it returns, so each call moves on to the next
        // one. If nothing was started it returns null, and the following line then fails the test.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Starts the next screen the activity asked for, as the system would. */
    public static <T extends Activity> T follow(Activity activity, Class<T> type) {
        return Robolectric.buildActivity(type, next(activity, type)).setup().get();
    }

    public static void click(View root, int id) {
        root.findViewById(id).performClick();
    }

    private static final int[] KEYS = {R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4,
            R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9};

    /** Taps the digits on the keypad inside root, then OK. */
    public static void enterPin(View root, String digits) {
        for (char digit : digits.toCharArray()) {
            // Only the digits 0 to 9 are valid here; for example '7' - '0' is 7, which picks
            // R.id.btn7.
            click(root, KEYS[digit - '0']);
        }
        click(root, R.id.btnok);
    }

    /** The alarms play at 70% of the music stream's maximum. */
    public void assertAlarmVolume() {
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // The expected index is truncated: a maximum of 15 gives 10.5, which becomes 10.
        assertEquals((int) (audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 0.7f),
                audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    /** Puts the phone on wifi, or offline. */
    public void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // When offline, a wifi entry is still registered but marked disconnected, and the active
        // network becomes null.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(online ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, online,
                online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setActiveNetworkInfo(online ? wifi : null);
    }

    /** Gives the phone a camera with a torch, and records each change of the torch. */
    public List<Boolean> watchTorch() {
        CameraManager cameraManager = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        // Camera "0" is added because the torch can only be switched on a camera that the manager
        // knows about.
        shadowOf(cameraManager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        // The list is synchronized because the torch may be switched from a background thread
        // while the test reads the list.
        List<Boolean> changes = Collections.synchronizedList(new ArrayList<>());
        // A null handler delivers callbacks on the registering thread's looper, here the main one,
        // so they arrive when that looper is idled.
        cameraManager.registerTorchCallback(new CameraManager.TorchCallback() {
            @Override
            public void onTorchModeChanged(String cameraId, boolean enabled) {
                changes.add(enabled);
            }
        }, null);
        return changes;
    }

    /** Gives the phone a sensor of the type. */
    public Sensor addSensor(int type) {
        Sensor sensor = ShadowSensor.newInstance(type);
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(sensor);
        return sensor;
    }

    /** A reading of the sensor, as its listeners get it. */
    public void sense(Sensor sensor, float... values) {
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).setTimestamp(1).build());
    }

    /** Runs the main looper for up to ten seconds until the condition holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 1000 tries, each a 10 ms sleep plus a looper idle, give the ten seconds; each idle lets
        // posted results land before the condition is checked again.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The windows added to the window manager, such as the alarms' overlays. */
    public static List<View> windows(WindowManager windowManager) {
        return ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews();
    }

    public static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }
}
