/*
 * Drives the trending-apps screen against the local HTTPS server from AppServiceServer, started
 * per test and stopped after it. AdConfig.trendingApps is shared static state that keeps fetched
 * apps across activities, so each test begins with it empty. Row count, progress bar and empty
 * layout show whether a request is pending, has succeeded or has failed, and waitFor covers a
 * reply that arrives later.
 */
package destiny.clapphonefinder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

import appservice.AppServiceServer;
import clapfinder.app.core.support.AdConfig;
import destiny.clapphonefinder.Utils.Activities.MainActivity;
import destiny.clapphonefinder.Utils.Activities.TrandingActivity;

/**
 * The trending-apps list from the replacement app-service server, which the build points the
 * app's address at (README).
 */
public class TrendingTest extends AppTest {
    /**
     * Null when a test starts no server or has already stopped it, which stopServer() checks.
     */
    private HttpsServer server;

    private void serve(File data) throws Exception {
        // The key store is read from target/, so it must exist before these tests run; start()
        // throws otherwise.
        server = AppServiceServer.start(443, new File("target/appservice.p12"), "appservice".toCharArray(), data);
    }

    @Before
    public void emptyList() {
        AdConfig.trendingApps.clear();
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void shareIconListsTheTrendingApps() throws Exception {
        serve(new File("stubs/appservice/apps.jsonc"));
        MainActivity main = start(MainActivity.class);
        click(screen(main), R.id.img_share);
        TrandingActivity list = follow(main, TrandingActivity.class);
        assertEquals(View.VISIBLE, list.progressBar.getVisibility());
        // Polled because the reply comes asynchronously; five is the number of apps the test
        // expects the data file to hold.
        waitFor(() -> list.recyclerView.getChildCount() == 5);
        assertEquals(View.GONE, list.progressBar.getVisibility());
        TextView first = (TextView) list.recyclerView.getChildAt(0);
        assertEquals("Example Lantern", first.getText().toString());
        first.performClick();
        assertEquals("market://details?id=com.example.lantern", shadowOf(list).getNextStartedActivity().getDataString());

        // A second visit shows the list from memory.
        server.stop(0);
        // Nulled so stopServer() does not stop it twice; with no server, the second screen can
        // only fill its five rows from AdConfig.trendingApps, and does so at once, without
        // waiting.
        server = null;
        TrandingActivity again = start(TrandingActivity.class);
        assertEquals(5, again.recyclerView.getChildCount());
    }

    @Test
    public void offlineTheHeaderTriesAgain() throws Exception {
        // Offline, the screen is expected to show the empty layout at once, with no progress bar
        // and no request.
        setOnline(false);
        TrandingActivity list = start(TrandingActivity.class);
        assertEquals(View.VISIBLE, list.emptyLayout.getVisibility());
        assertEquals(View.GONE, list.progressBar.getVisibility());

        serve(new File("stubs/appservice/apps.jsonc"));
        setOnline(true);
        // The header acts as a retry: the empty layout hides at once and the rows follow from the
        // now running server.
        click(screen(list), R.id.txt_views_header);
        assertEquals(View.GONE, list.emptyLayout.getVisibility());
        waitFor(() -> list.recyclerView.getChildCount() == 5);
    }

    @Test
    public void aReplyThatIsNoArrayOfAppsShowsNoRows() throws Exception {
        File data = File.createTempFile("apps", ".json");
        Files.writeString(data.toPath(), "[{\"app_name\": \"Example Kite\", \"package_name\": \"com.example.kite\"}, 7]");
        serve(data);
        TrandingActivity list = start(TrandingActivity.class);
        // The entries before the one that is no app are dropped too, as on a failed request.
        waitFor(() -> list.emptyLayout.getVisibility() == View.VISIBLE);
        assertEquals(0, AdConfig.trendingApps.size());
        assertEquals(0, list.recyclerView.getChildCount());
        assertEquals(View.GONE, list.progressBar.getVisibility());
    }

    @Test
    public void aFailedRequestShowsTheEmptyLayout() throws Exception {
        TrandingActivity list = start(TrandingActivity.class);
        waitFor(() -> list.emptyLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.progressBar.getVisibility());
    }
}
