// Stand-in for the update checker's version lookup task, under the shrinker's name d.d.b.a.g_2.
// The store it asks can't be reached here, so the latest version it finds is the installed one,
// handed to its listener on the main looper.
package d.d.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class g_2 {
    private final Context context;
    private final a listener;

    public g_2(Context context, Boolean fromUtils, String storeUrl, Object gitHub, a listener) {
        this.context = context;
        this.listener = listener;
    }

    public void execute() {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(a.installedVersion(context)));
    }
}
