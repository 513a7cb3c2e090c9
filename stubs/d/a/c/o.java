// Stand-in for Volley's RequestQueue, under the shrinker's name d.a.c.o. Its users start the
// dispatchers and add requests through the fields.
package d.a.c;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class o {

    /** Sequence numbers of the requests. */
    public final AtomicInteger a = new AtomicInteger();
    /** Requests added and not yet finished. */
    public final Set<n<?>> b = new HashSet<>();
    /** Requests for the cache dispatcher. */
    public final PriorityBlockingQueue<n<?>> c = new PriorityBlockingQueue<>();
    /** Requests for the network dispatchers. */
    public final PriorityBlockingQueue<n<?>> d = new PriorityBlockingQueue<>();
    public final Cache e;
    public final Network f;
    public final Delivery g = new Delivery(new Handler(Looper.getMainLooper()));
    public final j[] h = new j[4];
    public d_2 i;

    public o(Cache cache, Network network) {
        e = cache;
        f = network;
    }

    void finish(n<?> request) {
        synchronized (b) {
            b.remove(request);
        }
    }
}
