// Stand-in for Volley's CacheDispatcher, under the shrinker's name d.a.c.d_2.
package d.a.c;

import java.util.concurrent.BlockingQueue;

public class d_2 extends Dispatcher {

    private final BlockingQueue<n<?>> networkQueue;
    private final Cache cache;
    private final Delivery delivery;

    public d_2(BlockingQueue<n<?>> cacheQueue, BlockingQueue<n<?>> networkQueue, Cache cache,
               Delivery delivery) {
        super(cacheQueue);
        this.networkQueue = networkQueue;
        this.cache = cache;
        this.delivery = delivery;
    }

    @Override
    protected void handle(n<?> request) {
        request.b("cache-queue-take");
        Cache.Entry entry = cache.get(request.getCacheKey());
        if (entry == null || entry.isExpired()) {
            request.b(entry == null ? "cache-miss" : "cache-hit-expired");
            networkQueue.add(request);
            return;
        }
        request.b("cache-hit");
        request.parseAndPost(new NetworkResponse(200, entry.headers, entry.data), delivery);
    }
}
