// Stand-in for Volley's NetworkDispatcher, under the shrinker's name d.a.c.j.
package d.a.c;

import java.util.Locale;
import java.util.concurrent.BlockingQueue;

public class j extends Dispatcher {

    private final Network network;
    private final Cache cache;
    private final Delivery delivery;

    public j(BlockingQueue<n<?>> networkQueue, Network network, Cache cache, Delivery delivery) {
        super(networkQueue);
        this.network = network;
        this.cache = cache;
        this.delivery = delivery;
    }

    @Override
    protected void handle(n<?> request) {
        request.b("network-queue-take");
        NetworkResponse response;
        try {
            response = network.performRequest(request);
        } catch (u error) {
            request.b("network-error");
            delivery.postError(request, error);
            return;
        }
        request.b("network-http-complete");
        long maxAge = maxAgeSeconds(response.headers.get("Cache-Control"));
        if (request.j && maxAge > 0) {
            cache.put(request.getCacheKey(), new Cache.Entry(response.data, response.headers,
                    System.currentTimeMillis() + maxAge * 1000));
            request.b("network-cache-written");
        }
        request.parseAndPost(response, delivery);
    }

    /** The max-age of Cache-Control; 0 (not cacheable) when absent or no-cache/no-store. */
    private static long maxAgeSeconds(String cacheControl) {
        if (cacheControl == null) {
            return 0;
        }
        long maxAge = 0;
        for (String directive : cacheControl.split(",")) {
            directive = directive.trim().toLowerCase(Locale.ROOT);
            if (directive.equals("no-cache") || directive.equals("no-store")) {
                return 0;
            }
            if (directive.startsWith("max-age=")) {
                try {
                    maxAge = Long.parseLong(directive.substring("max-age=".length()));
                } catch (NumberFormatException e) {
                    return 0;
                }
            }
        }
        return maxAge;
    }
}
