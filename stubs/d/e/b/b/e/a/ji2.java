// Stand-in for the ads SDK's AdLoader builder, under the shrinker's name d.e.b.b.e.a.ji2: b2 sets
// the native-ad listener, b6 the ad listener, O1 builds the loader that d.e.b.b.a.d_2 runs.
package d.e.b.b.e.a;

import android.os.RemoteException;

public class ji2 {
    public final String unitId;
    public y4 nativeListener;
    public zg2 listener;

    public ji2(String unitId) {
        this.unitId = unitId;
    }

    public void b2(y4 nativeListener) throws RemoteException {
        this.nativeListener = nativeListener;
    }

    public void b6(zg2 listener) throws RemoteException {
        this.listener = listener;
    }

    public ji2 O1() throws RemoteException {
        return this;
    }
}
