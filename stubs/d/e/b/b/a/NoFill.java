// Stand-in for the ads SDK's ad server: no ad is ever served here, so every load answers "no fill"
// to the listener that is set when the answer comes, posted on the main looper as the SDK does.
package d.e.b.b.a;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public final class NoFill {

    private NoFill() {
    }

    public static void answer(Supplier<c_2> listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            c_2 current = listener.get();
            if (current != null) {
                current.d(new l(l.NO_FILL, "No fill."));
            }
        });
    }
}
