/*
 * Holds app-wide ad settings as static constants, plus one mutable static list that the trending
 * screen shares.
 */
package clapfinder.app.core.support;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Ad unit ids of every screen, the spacing between interstitials, and the trending-apps list that
 * TrandingActivity fetches once and then shows from memory.
 */
public class AdConfig {

    public static final String splashAdUnitId = "ca-app-pub-3940256099942544/3419835294";
    public static final String bannerAdUnitId = "ca-app-pub-3940256099942544/6300978111";
    /**
     * Several native screens currently share one unit id, but each constant can be changed on its
     * own.
     */
    public static final String adUnitId = "ca-app-pub-3940256099942544/2247696110";
    public static final String nativeAdUnitId = "ca-app-pub-3940256099942544/2247696110";
    public static final String detectNativeAdUnitId = "ca-app-pub-3940256099942544/2247696110";
    public static final String dontTouchNativeAdUnitId = "ca-app-pub-3940256099942544/2247696110";
    public static final String settingsAdUnitId = "ca-app-pub-3940256099942544/2247696110";
    public static final String flashAdUnitId = "ca-app-pub-3940256099942544/2247696110";
    public static final String interstitialAdUnitId = "ca-app-pub-3940256099942544/1033173712";

    /** Seconds that must pass after an interstitial closes before the next one is tried. */
    public static final int adIntervalSeconds = 60;

    /**
     * Static and mutable, so the list outlives each TrandingActivity instance, is shared by every
     * holder, and starts empty again when the process restarts.
     */
    public static ArrayList<HashMap<String, String>> trendingApps = new ArrayList<>();
}
