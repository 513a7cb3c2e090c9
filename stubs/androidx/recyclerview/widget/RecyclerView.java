// Stand-in for AndroidX's RecyclerView: a LinearLayout that shows one row per adapter item,
// laid out by its layout manager (no recycling, no scrolling of its own).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {

    public static final int VERTICAL = LinearLayout.VERTICAL;

    private LayoutManager layoutManager;
    private Adapter<?> adapter;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        showRows();
    }

    public void setAdapter(Adapter<?> adapter) {
        this.adapter = adapter;
        // The Adapter here has no notify methods, so rows are rebuilt only by setting the adapter
        // or the layout manager again.
        showRows();
    }

    /** Rows appear once both a layout manager and an adapter are set. */
    private void showRows() {
        removeAllViews();
        if (layoutManager != null && adapter != null) {
            setOrientation(layoutManager.orientation);
            addRows(adapter);
        }
    }

    private <VH extends ViewHolder> void addRows(Adapter<VH> adapter) {
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // Every position gets a new holder created with view type 0, unlike AndroidX, which
            // asks getItemViewType() and reuses holders.
            VH holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, position);
            addView(holder.itemView, layoutManager.reverseLayout ? 0 : getChildCount());
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();
    }

    public abstract static class ViewHolder {

        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {

        int orientation = VERTICAL;
        boolean reverseLayout;
    }
}
