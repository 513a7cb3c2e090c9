// Stand-in for the ads SDK's LoadAdError, under the shrinker's name d.e.b.b.a.l.
package d.e.b.b.a;

public class l {
    /** The SDK's code for a request that found no ad to serve. */
    public static final int NO_FILL = 3;

    public final int code;
    public final String message;

    public l(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "Code: " + code + " Message: " + message;
    }
}
