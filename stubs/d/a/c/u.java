// Stand-in for Volley's VolleyError, under the shrinker's name d.a.c.u.
package d.a.c;

public class u extends Exception {

    public u(String message) {
        super(message);
    }

    public u(Throwable cause) {
        super(cause);
    }
}
