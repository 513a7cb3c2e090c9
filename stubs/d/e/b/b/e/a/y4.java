// Stand-in for the ads SDK's native-ad listener wrapper, under the shrinker's name d.e.b.b.e.a.y4.
package d.e.b.b.e.a;

import d.e.b.b.a.t.j;

public class y4 {
    public final j.a a;

    public y4(j.a listener) {
        a = listener;
    }
}
