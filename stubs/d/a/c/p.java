// Stand-in for Volley's Response (its listener interfaces), under the shrinker's name d.a.c.p.
package d.a.c;

public class p {

    public interface b_2<T> {
        void onResponse(T response);
    }

    public interface a {
        void onErrorResponse(u error);
    }
}
