// Stand-in for the ads SDK's LoadAdError.
package com.google.android.gms.ads;

/**
 * Unlike the SDK's error, this one has no domain or cause.
 */
public class LoadAdError {
    /** The SDK's code for a request that found no ad to serve. */
    public static final int NO_FILL = 3;

    public final int code;
    public final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "Code: " + code + " Message: " + message;
    }
}
