// Stand-in for the ads SDK's precondition helper, under the shrinker's name d.e.b.b.b.j.j.
package d.e.b.b.b.j;

public final class j {

    private j() {
    }

    public static <T> T k(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
