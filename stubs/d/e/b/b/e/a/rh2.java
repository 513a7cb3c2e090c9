// Stand-in for the ads SDK's client API, under the shrinker's name d.e.b.b.e.a.rh2: it makes the
// loader builders (ji2).
package d.e.b.b.e.a;

import android.content.Context;

public class rh2 {
    public ji2 a(Context context, String unitId, sa adapterCreator) {
        return new ji2(unitId);
    }
}
