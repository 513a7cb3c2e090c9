// Stand-in for the app-update checker library, under the shrinker's name d.d.b.a.b_2: a is the
// context, b the display callback (b_3), d_4 the store page it checks, e the running check (g_2).
package d.d.b.a;

import android.content.Context;

public class b_2 {
    public Context a;
    public b_3 b;
    public String d_4;
    public g_2 e;

    public interface b_3 {
    }

    public b_2(Context context) {
        a = context;
        d_4 = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }
}
