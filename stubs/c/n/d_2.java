// Stand-in for AndroidX Lifecycle, under the shrinker's name c.n.d_2: only its State enum (b_2).
package c.n;

public abstract class d_2 {

    public enum b_2 {
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
    }
}
