/*
 * Checks the exit screen. Back on MainActivity first shows a waiting dialog, idle dismisses it,
 * and ExitActivity opens. Tapping a star fills every star up to that one, and Yes opens the store
 * listing only when all five are filled, falling back to the web page when no activity resolves
 * the store intent. Yes and No both finish the exit screen.
 */
package destiny.clapphonefinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import destiny.clapphonefinder.Utils.Activities.ExitActivity;
import destiny.clapphonefinder.Utils.Activities.MainActivity;

public class ExitTest extends AppTest {
    /**
     * The ids are kept in screen order, so index i is star i+1 and assertStars(exit, n) expects
     * the first n to be filled.
     */
    private static final int[] STARS = {R.id.star_1, R.id.star_2, R.id.star_3, R.id.star_4, R.id.star_5};

    private static void assertStars(ExitActivity exit, int filled) {
        for (int i = 0; i < STARS.length; i++) {
            ImageView star = exit.findViewById(STARS[i]);
            // The first filled stars must show star_rates_2 and the rest star_rates, checked
            // through the resource each drawable was created from.
            assertEquals(i < filled ? R.drawable.star_rates_2 : R.drawable.star_rates,
                    shadowOf(star.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void backWaitsForTheInterstitialThenRatesAndLeaves() {
        MainActivity main = start(MainActivity.class);
        // Back does not leave directly; it shows a waiting dialog first.
        main.onBackPressed();
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        idle();
        assertFalse(wait.isShowing());
        ExitActivity exit = follow(main, ExitActivity.class);

        click(screen(exit), R.id.star_5);
        assertStars(exit, 5);
        click(screen(exit), R.id.btn_yes);
        Intent store = shadowOf(exit).getNextStartedActivity();
        assertEquals("market://details?id=destiny.clapphonefinder", store.getDataString());
        assertTrue(exit.isFinishing());
    }

    @Test
    public void starsFillUpToTheOneTapped() {
        ExitActivity exit = start(ExitActivity.class);
        click(screen(exit), R.id.star_3);
        assertStars(exit, 3);
        click(screen(exit), R.id.star_1);
        assertStars(exit, 1);
    }

    @Test
    public void yesOpensTheStoreOnlyAfterFiveStars() {
        ExitActivity exit = start(ExitActivity.class);
        click(screen(exit), R.id.star_5);
        // Tapping star 4 after star 5 drops the rating to four, so Yes only finishes the screen.
        click(screen(exit), R.id.star_4);
        click(screen(exit), R.id.btn_yes);
        assertNull(shadowOf(exit).getNextStartedActivity());
        assertTrue(exit.isFinishing());
    }

    @Test
    public void yesFallsBackToTheWebStorePage() {
        // With checkActivities on, starting an intent that no activity resolves throws. Only the
        // web intent is given a resolver here, so the store intent fails and the web page is
        // opened instead.
        shadowOf(app).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=destiny.clapphonefinder"));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        ExitActivity exit = start(ExitActivity.class);
        click(screen(exit), R.id.star_5);
        click(screen(exit), R.id.btn_yes);
        assertEquals(web.getDataString(), shadowOf(exit).getNextStartedActivity().getDataString());
    }

    @Test
    public void noClosesOnlyTheExitScreen() {
        ExitActivity exit = start(ExitActivity.class);
        click(screen(exit), R.id.btn_no);
        assertTrue(exit.isFinishing());
        assertNull(shadowOf(exit).getNextStartedActivity());
    }
}
