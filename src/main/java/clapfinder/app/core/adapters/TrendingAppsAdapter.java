/*
 * Lists trending apps in a RecyclerView whose rows are built in code rather than inflated, each
 * row a single TextView. Rows come from maps keyed "app_name" and "package_name", and a tap hands
 * the package to UpdateClickListener.openStorePage, so each map supplies both the label and the
 * target.
 */
package clapfinder.app.core.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ui.helpers.UpdateClickListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One row per trending app showing its name ("app_name"); a tap opens the app's store page
 * ("package_name").
 */
public class TrendingAppsAdapter extends RecyclerView.Adapter<TrendingAppsAdapter.AppHolder> {

    private final Context context;
    /**
     * Held by reference, so changes to the caller's list show once the adapter is notified;
     * getItemCount reads its size live.
     */
    private final ArrayList<HashMap<String, String>> apps;

    public TrendingAppsAdapter(Context context, ArrayList<HashMap<String, String>> apps) {
        this.context = context;
        this.apps = apps;
    }

    @Override
    public AppHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView name = new TextView(context);
        // 16 dp converted to pixels and rounded: a density of 1.5 gives 24 px, and 2.625 gives 42
        // px.
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        name.setPadding(padding, padding, padding, padding);
        // Sp units follow the user's font-size setting.
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        name.setTextColor(Color.WHITE);
        // Full width, so the whole row takes the tap, not just the text.
        name.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new AppHolder(name);
    }

    @Override
    public void onBindViewHolder(AppHolder holder, int position) {
        // Final so the click listener below keeps this row's map; a missing "app_name" leaves the
        // row blank.
        final HashMap<String, String> app = apps.get(position);
        holder.name.setText(app.get("app_name"));
        // A new listener is set on every bind and replaces the one from the row's previous
        // position when the row is recycled.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateClickListener.openStorePage(context, app.get("package_name"));
            }
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    /**
     * The holder keeps the TextView that is also its itemView, so binding needs no view lookup.
     */
    static class AppHolder extends RecyclerView.ViewHolder {

        final TextView name;

        AppHolder(TextView name) {
            super(name);
            this.name = name;
        }
    }
}
