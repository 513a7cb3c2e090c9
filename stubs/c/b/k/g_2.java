// Stand-in for AndroidX AlertDialog, under the shrinker's name c.b.k.g_2: its builder (a) keeps the
// parameters in an AlertController.b_2 and builds a platform AlertDialog from them.
package c.b.k;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

public class g_2 {

    public static class a {
        public final AlertController.b_2 a = new AlertController.b_2();
        private final Context context;

        public a(Context context) {
            this.context = context;
        }

        public AlertDialog a() {
            return new AlertDialog.Builder(context)
                    .setTitle(a.f)
                    .setMessage(a.h)
                    .setPositiveButton(a.i, a.j)
                    .setNegativeButton(a.k, a.l)
                    .setCancelable(a.m)
                    .create();
        }
    }
}
