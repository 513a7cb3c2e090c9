// Stand-in for AndroidX LifecycleRegistry, under a shrinker-style name: holds the current state in b.
package c.n;

public class i extends d_2 {

    public d_2.b_2 b = d_2.b_2.INITIALIZED;
}
