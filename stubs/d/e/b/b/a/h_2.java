// Stand-in for the ads SDK's banner AdView, under the shrinker's name d.e.b.b.a.h_2. It has no
// listener, and no ad loads here (see NoFill), so it stays an empty view.
package d.e.b.b.a;

import android.content.Context;
import android.widget.FrameLayout;

public class h_2 extends FrameLayout {
    public String unitId;
    public f_2 size;

    public h_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setAdSize(f_2 size) {
        this.size = size;
    }

    public void a(e_2 request) {
    }
}
