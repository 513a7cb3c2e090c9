package destiny.clapphonefinder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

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
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    public SharedPreferences prefs() {
        return app.getSharedPreferences("abc", 0);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** The next screen the activity started, which must be of the given type. */
    public static Intent next(Activity activity, Class<? extends Activity> type) {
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
            click(root, KEYS[digit - '0']);
        }
        click(root, R.id.btnok);
    }

    public static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }
}
