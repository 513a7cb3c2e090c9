// Stand-in for the ads SDK's remote-object creator, under the shrinker's name d.e.b.b.e.a.zh2.
package d.e.b.b.e.a;

import android.content.Context;

public abstract class zh2<T> {
    public abstract T b(Context context, boolean remote);
}
