// Stand-in for the ads SDK's AdRequest, under the shrinker's name d.e.b.b.a.e_2, with its builder a.
package d.e.b.b.a;

public class e_2 {

    public static class a {
        public e_2 a() {
            return new e_2();
        }
    }
}
