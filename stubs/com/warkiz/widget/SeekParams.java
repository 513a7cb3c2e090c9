// Stand-in for the IndicatorSeekBar library's SeekParams: the seek bar, its progress and whether the
// user moved it.
package com.warkiz.widget;

/**
 * The library also gives progressFloat, thumbPosition and tickText.
 */
public class SeekParams {
    public IndicatorSeekBar seekBar;
    public int progress;
    public boolean fromUser;

    public SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
