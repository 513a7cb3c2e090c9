// Stand-in for the IndicatorSeekBar library's OnSeekChangeListener (the one callback the app uses).
package com.warkiz.widget;

public interface OnSeekChangeListener {
    /**
     * The library's interface also declares onStartTrackingTouch and onStopTrackingTouch.
     */
    void onSeeking(SeekParams seekParams);
}
