/*
 * Drives the app's main screen. The splash leads to MainActivity, whose four tiles open the
 * don't-touch, flash-alert, clap-finder and proximity-sensor features; the clap tile needs the
 * RECORD_AUDIO permission, and the sensor tile needs overlay permission plus a waiting dialog.
 * When offline, the static internetDialog stays up and can't be cancelled until a network is
 * found, either through its connect button or through a connectivity broadcast. The privacy and
 * share icons and the static update dialog are checked as well.
 */
package destiny.clapphonefinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import destiny.clapphonefinder.Utils.Activities.DontTouchActivity;
import destiny.clapphonefinder.Utils.Activities.FindPhoneActivity;
import destiny.clapphonefinder.Utils.Activities.FlashAlertActivity;
import destiny.clapphonefinder.Utils.Activities.MainActivity;
import destiny.clapphonefinder.Utils.Activities.ProximitySensorActivity;
import destiny.clapphonefinder.Utils.Activities.SplashActivity;
import destiny.clapphonefinder.Utils.Activities.TrandingActivity;

public class MainScreenTest extends AppTest {

    @Test
    public void launchEndsOnMainScreenWithItsTilesWired() {
        SplashActivity splash = start(SplashActivity.class);
        // idle lets the splash's posted work open MainActivity; the second idle lets the main
        // screen finish its startup.
        idle();
        MainActivity main = follow(splash, MainActivity.class);
        idle();

        assertTrue(main.clapLayout.hasOnClickListeners());
        assertTrue(main.dontTouchLayout.hasOnClickListeners());
        assertTrue(main.flashLayout.hasOnClickListeners());
        assertTrue(main.sensorLayout.hasOnClickListeners());
        // Online: the native ad was asked for and answered "no fill"; the update check found the
        // installed version, so no dialog came up.
        assertFalse(main.adShown);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void offlineDialogWaitsForANetwork() {
        // Going offline before start makes the screen show the dialog as it is created.
        setOnline(false);
        MainActivity main = start(MainActivity.class);
        // internetDialog and offline are static fields, so the test reads them from the class,
        // holding the latest instance's values.
        Dialog dialog = MainActivity.internetDialog;
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());

        // Connecting while still offline opens wireless settings and keeps the dialog up.
        dialog.findViewById(R.id.txt_coonect).performClick();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        assertTrue(dialog.isShowing());

        setOnline(true);
        // The same button once online dismisses the dialog after idle.
        dialog.findViewById(R.id.txt_coonect).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(main.adShown);

        // The same once the connectivity broadcast reports the network.
        setOnline(false);
        main = start(MainActivity.class);
        dialog = MainActivity.internetDialog;
        setOnline(true);
        // The broadcast alone also dismisses the dialog and clears the offline flag.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(MainActivity.offline);
    }

    @Test
    public void privacyAndShareIcons() {
        MainActivity main = start(MainActivity.class);
        // The privacy icon opens a VIEW intent on the privacy page.
        click(screen(main), R.id.img_privacy);
        Intent privacy = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://sites.example/view/privacy", privacy.getDataString());

        click(screen(main), R.id.img_share);
        next(main, TrandingActivity.class);
    }

    @Test
    public void tilesOpenTheirFeatures() {
        MainActivity main = start(MainActivity.class);
        click(screen(main), R.id.lin_dont_touch);
        next(main, DontTouchActivity.class);
        click(screen(main), R.id.lin_flash);
        next(main, FlashAlertActivity.class);

        // With RECORD_AUDIO already granted, the clap tile goes straight to FindPhoneActivity.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        click(screen(main), R.id.lin_clap);
        next(main, FindPhoneActivity.class);
    }

    @Test
    public void clapTileAsksForTheMicrophoneThenPointsToSettings() {
        MainActivity main = start(MainActivity.class);
        click(screen(main), R.id.lin_clap);
        // Without the grant the tile requests it; Robolectric records the request both as the last
        // requested permission and as a REQUEST_PERMISSIONS activity for result.
        assertEquals(Manifest.permission.RECORD_AUDIO,
                shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
                shadowOf(main).getNextStartedActivityForResult().intent.getAction());

        // Refused once: the dialog explains, and its button opens the app's settings page.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true);
        // With the rationale flag set, the tile shows the explaining dialog instead of asking
        // again.
        click(screen(main), R.id.lin_clap);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Need Permissions", shadowOf(dialog).getTitle());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        // The settings page is opened for this app's own package.
        assertEquals("package:destiny.clapphonefinder", settings.intent.getDataString());
        assertEquals(101, settings.requestCode);
    }

    @Test
    public void sensorTileAsksForOverlaysAndOpensTheAlarmOnceAllowed() {
        MainActivity main = start(MainActivity.class);
        click(screen(main), R.id.lin_sensor);
        // Without overlay permission the tile opens the overlay settings for result; the same
        // intent also sits in the plain queue.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.intent.getAction());
        assertEquals(123, request.requestCode);
        assertEquals(request.intent, shadowOf(main).getNextStartedActivity());
        idle();
        // With no permission, nothing more starts even after idle.
        assertNull(shadowOf(main).getNextStartedActivity());

        ShadowSettings.setCanDrawOverlays(true);
        click(screen(main), R.id.lin_sensor);
        // Something is still started first and drained here; then the waiting dialog shows, closes
        // on idle and ProximitySensorActivity opens.
        shadowOf(main).getNextStartedActivity();
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        idle();
        assertFalse(wait.isShowing());
        next(main, ProximitySensorActivity.class);
    }

    @Test
    public void updateDialogOpensTheStoreOrOnlyCloses() {
        MainActivity main = start(MainActivity.class);
        // showUpdateDialog is called directly; its update button opens the store listing and
        // closes the dialog.
        MainActivity.showUpdateDialog(main);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.getWindow().getDecorView(), R.id.relative_update);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals("market://details?id=destiny.clapphonefinder", store.getDataString());
        assertFalse(dialog.isShowing());

        MainActivity.showUpdateDialog(main);
        dialog = ShadowDialog.getLatestDialog();
        // Later only closes the dialog and starts nothing.
        click(dialog.getWindow().getDecorView(), R.id.relative_later);
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
