// Stand-in for Volley's Request, under the shrinker's name d.a.c.n.
package d.a.c;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class n<T> implements Comparable<n<?>> {

    /** Sequence number given by the queue. */
    public int h;
    /** The queue this request was added to. */
    public o i;
    /** Whether the response may be cached. */
    public boolean j = true;

    private final int method;
    private final String url;
    private final p.a errorListener;
    private final List<String> markers = new ArrayList<>();

    /** Method 0 is GET, 1 is POST. */
    public n(int method, String url, p.a errorListener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
    }

    public int getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public String getCacheKey() {
        return method + ":" + url;
    }

    /** Adds a debug marker. */
    public void b(String marker) {
        markers.add(marker);
    }

    /** POST parameters, form-encoded as the body. */
    public Map<String, String> m() {
        return null;
    }

    protected abstract T parse(NetworkResponse response) throws u;

    protected abstract void deliverResponse(T response);

    void deliverError(u error) {
        errorListener.onErrorResponse(error);
    }

    /** Parses on the calling thread and posts the result or the error. */
    void parseAndPost(NetworkResponse response, Delivery delivery) {
        try {
            delivery.postResponse(this, parse(response));
        } catch (u error) {
            delivery.postError(this, error);
        }
    }

    void finish(String marker) {
        b(marker);
        i.finish(this);
    }

    @Override
    public int compareTo(n<?> other) {
        return Integer.compare(h, other.h);
    }
}
