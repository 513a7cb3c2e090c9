/*
 * Lists trending apps fetched from a web service and keeps them in the static
 * AdConfig.trendingApps, so later visits reuse them. fetchApps runs on every onResume and on each
 * header tap. It shows the cached list when there is one; otherwise it checks connectivity and
 * posts a Volley request whose reply becomes one string map per app. displayApps and displayEmpty
 * switch among the list, the spinner and the empty layout, and every reply or error ends in one of
 * them.
 */
package destiny.clapphonefinder.Utils.Activities;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;

import destiny.clapphonefinder.R;

import clapfinder.app.core.adapters.TrendingAppsAdapter;
import clapfinder.app.core.support.AdConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class TrandingActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public TextView headerText;
    public LinearLayout emptyLayout;
    public ImageView iconImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_tranding);
        getSupportActionBar().hide();
        Window window = this.getWindow();
        Drawable background = this.getResources().getDrawable(R.drawable.bg1);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(this.getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(this.getResources().getColor(android.R.color.transparent));
        }
        window.setBackgroundDrawable(background);
        iconImage = findViewById(R.id.img_icon);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_tranding_apps);
        headerText = (TextView) findViewById(R.id.txt_views_header);
        progressBar = (ProgressBar) findViewById(R.id.progressBatr);
        emptyLayout = findViewById(R.id.linear_views_off);

        // The header retries the fetch; when a list is already cached, the tap only rebuilds the
        // display.
        headerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchApps(TrandingActivity.this);
            }
        });

    }

    /**
     * Fetching here as well as on a tap means that returning to the screen after an empty or
     * failed load tries again.
     */
    @Override
    public void onResume() {
        super.onResume();
        fetchApps(this);
    }

    public void fetchApps(final Context context) {
        // The list is static and outlives this activity; a null list is created here before its
        // size is read.
        if (AdConfig.trendingApps == null)
            AdConfig.trendingApps = new ArrayList<>();
        // An empty list triggers a new fetch, whether it was never filled, was reset before a
        // failed request or was left empty by a reply; one app or more skips the network.
        if (AdConfig.trendingApps.size() < 1) {
            ConnectivityManager cm =
                    (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // With no active network, or one that is not connected, the screen goes straight to
            // the empty layout and sends no request.
            boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
            if (isConnected) {
                emptyLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                // Reset before the request, so a failure leaves the list empty and the next fetch
                // retries.
                AdConfig.trendingApps = new ArrayList<>();
                // Each fetch builds and starts a fresh queue with a disk cache in the "volley"
                // folder under the app cache directory.
                BasicNetwork network = new BasicNetwork(new HurlStack());
                File cacheDir = new File(context.getCacheDir(), "volley");
                RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network);
                queue.start();
                String url = "https://www.appservice.example/third_party_service/app_service.php";
                // Volley delivers these callbacks on the main thread, so they can update the views
                // directly.
                final Request<String> stringRequest = new StringRequest(Request.Method.POST,
                        url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                // A reply replaces what an earlier reply added, so overlapping
                                // requests list each app once.
                                AdConfig.trendingApps.clear();
                                try {
                                    // The response must be a JSON array of objects. Every value is
                                    // read as a string into one map per app. On a JSONException,
                                    // the list is emptied again and the empty layout is shown, as
                                    // on a failed request; tapping the header tries again.
                                    JSONArray jsonArray = new JSONArray(response);
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject object = jsonArray.getJSONObject(i);
                                        HashMap<String, String> appHashMap = new HashMap<String, String>();
                                        Iterator<String> keys = object.keys();
                                        while (keys.hasNext()) {
                                            String key = keys.next();
                                            appHashMap.put(key, object.getString(key));
                                        }
                                        AdConfig.trendingApps.add(appHashMap);
                                    }
                                    displayApps();
                                } catch (JSONException e) {
                                    AdConfig.trendingApps.clear();
                                    displayEmpty();
                                }


                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                displayEmpty();
                            }
                        }) {
                    // These go as form fields in the POST body: "appkey" and "device" with the
                    // value "0".
                    @Override
                    public Map<String, String> getParams() {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("appkey", "YOUR_APP_KEY");
                        params.put("device", "0");
                        return params;
                    }
                };
                queue.add(stringRequest);
            } else {
                displayEmpty();
            }
        } else
            displayApps();

    }

    /**
     * Builds a new layout manager and adapter over the shared list on each call, so the adapter
     * always sees the current AdConfig.trendingApps. An empty list gives an empty recycler, not
     * the empty layout.
     */
    public final void displayApps() {
        progressBar.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(new TrendingAppsAdapter(this, AdConfig.trendingApps));
    }

    /**
     * Shows the empty layout, whose header tap tries again, in place of the list and the spinner.
     */
    public final void displayEmpty() {
        recyclerView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Static entry point that lets code holding the activity run displayApps on it.
     */
    public static void showApps(TrandingActivity activity) {
        activity.displayApps();
    }
}
