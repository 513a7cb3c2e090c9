// Stand-in for the ads SDK's client holder, under the shrinker's name d.e.b.b.e.a.yh2: j is the one
// instance, b its client API.
package d.e.b.b.e.a;

public class yh2 {
    public static final yh2 j = new yh2();

    public final rh2 b = new rh2();
}
