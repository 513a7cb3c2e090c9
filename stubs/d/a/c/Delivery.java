// Stand-in for Volley's ResponseDelivery: hands results to the request's listeners
// on the handler's thread.
package d.a.c;

import android.os.Handler;

public class Delivery {

    private final Handler handler;

    public Delivery(Handler handler) {
        this.handler = handler;
    }

    public <T> void postResponse(final n<T> request, final T response) {
        handler.post(() -> {
            request.deliverResponse(response);
            request.finish("done");
        });
    }

    public void postError(final n<?> request, final u error) {
        handler.post(() -> {
            request.deliverError(error);
            request.finish("done-with-error");
        });
    }
}
