// Part of the Volley stand-in: the loop its cache and network dispatchers share. Each takes
// requests from its queue until it is interrupted with its quit flag f set.
package d.a.c;

import java.util.concurrent.BlockingQueue;

public abstract class Dispatcher extends Thread {

    /** Set before interrupting to make the thread end. */
    public volatile boolean f;

    private final BlockingQueue<n<?>> queue;

    protected Dispatcher(BlockingQueue<n<?>> queue) {
        this.queue = queue;
    }

    @Override
    public void run() {
        while (true) {
            n<?> request;
            try {
                request = queue.take();
            } catch (InterruptedException e) {
                if (f) {
                    return;
                }
                continue;
            }
            handle(request);
        }
    }

    protected abstract void handle(n<?> request);
}
