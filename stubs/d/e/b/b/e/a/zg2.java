// Stand-in for the ads SDK's ad-listener wrapper, under the shrinker's name d.e.b.b.e.a.zg2.
package d.e.b.b.e.a;

import d.e.b.b.a.c_2;

public class zg2 {
    public final c_2 a;

    public zg2(c_2 listener) {
        a = listener;
    }
}
