/*
 * Resolves the package's launcher intent, builds that activity with launch(), idles the main
 * looper and follows at most one activity it then starts. print() then walks the decor view of the
 * final screen depth first. Output goes to standard out, and the method asserts nothing.
 */
package destiny.clapphonefinder;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its host does: the launcher activity of the manifest, with the main looper
 * run so the ad stand-in answers, and the screen it moves on to. Prints what that screen shows.
 * Not a test: run it with `mvn -q test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // This is null when the manifest declares no launcher activity, and launch() would then
        // fail on it.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity screen = launch(launch);
        // Idling runs the tasks posted to the main thread so far, so any start they make is
        // recorded before it is looked for.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(screen).getNextStartedActivity();
        if (next != null) {
            screen = launch(next);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView(), screen);
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, post-create, resume and visible, so the views are attached
        // before print() walks them.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void print(View view, Activity screen) {
        // An INVISIBLE or GONE view hides its whole subtree, so the walk stops here.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Clickable views with an id are printed by resource entry name, and marked when nothing
        // listens for their clicks.
        if (view.isClickable() && view.getId() != View.NO_ID) {
            System.out.println("  [" + screen.getResources().getResourceEntryName(view.getId()) + "]"
                    + (view.hasOnClickListeners() ? "" : " (not wired)"));
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("    " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), screen);
            }
        }
    }
}
