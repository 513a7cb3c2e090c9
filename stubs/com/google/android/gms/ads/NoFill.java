// Stand-in for the ads SDK's ad server: no ad is ever served here, so every load answers "no fill"
// to the listener that is set when the answer comes, posted on the main looper as the SDK does.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public final class NoFill {

    private NoFill() {
    }

    public static void answer(Supplier<AdListener> listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener current = listener.get();
            if (current != null) {
                current.onAdFailedToLoad(new LoadAdError(LoadAdError.NO_FILL, "No fill."));
            }
        });
    }
}
