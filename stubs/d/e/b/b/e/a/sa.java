// Stand-in for the ads SDK's mediation adapter creator, under the shrinker's name d.e.b.b.e.a.sa.
// No mediation runs here, so it holds nothing.
package d.e.b.b.e.a;

public class sa {
}
