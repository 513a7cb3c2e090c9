// Stand-in for the ads SDK's AdLoader builder creator, under the shrinker's name d.e.b.b.e.a.uh2.
package d.e.b.b.e.a;

import android.content.Context;

public class uh2 extends zh2<ji2> {
    private final rh2 clientApi;
    private final String unitId;
    private final sa adapterCreator;

    public uh2(rh2 clientApi, Context context, String unitId, sa adapterCreator) {
        this.clientApi = clientApi;
        this.unitId = unitId;
        this.adapterCreator = adapterCreator;
    }

    @Override
    public ji2 b(Context context, boolean remote) {
        return clientApi.a(context, unitId, adapterCreator);
    }
}
