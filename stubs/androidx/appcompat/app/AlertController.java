// Stand-in for AndroidX AlertController: only its parameter holder (b_2), filled by c.b.k.g_2.a's
// callers and turned into a platform dialog by g_2.a.a().
package androidx.appcompat.app;

import android.content.DialogInterface;

public class AlertController {

    public static class b_2 {
        public CharSequence f;
        public CharSequence h;
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        public CharSequence k;
        public DialogInterface.OnClickListener l;
        public boolean m = true;
    }
}
