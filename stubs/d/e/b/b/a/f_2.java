// Stand-in for the ads SDK's AdSize, under the shrinker's name d.e.b.b.a.f_2: a(Context, width in dp)
// gives the anchored adaptive banner size for that width.
package d.e.b.b.a;

import android.content.Context;

public class f_2 {
    public final int width;
    public final int height;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static f_2 a(Context context, int widthDp) {
        return new f_2(widthDp, Math.max(50, widthDp * 15 / 100));
    }
}
