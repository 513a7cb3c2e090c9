// Stand-in for the toggle-switch library's LabeledSwitch: a rounded switch, green with its "on"
// label when on, grey with its "off" label when off.
package com.github.angads25.toggle.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.angads25.toggle.model.ToggleableView;

public class LabeledSwitch extends ToggleableView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String labelOn = "ON";
    private String labelOff = "OFF";

    /**
     * This stub reads no XML attributes, unlike the library's switch, which takes its labels and
     * colors from the layout.
     */
    public LabeledSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setLabelOn(String label) {
        labelOn = label;
        invalidate();
    }

    public void setLabelOff(String label) {
        labelOff = label;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        paint.setColor(isOn ? Color.rgb(46, 125, 50) : Color.rgb(117, 117, 117));
        canvas.drawRoundRect(0, 0, width, height, height / 2, height / 2, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(height * 0.4f);
        canvas.drawText(isOn ? labelOn : labelOff, width / 2, height * 0.64f, paint);
    }
}
