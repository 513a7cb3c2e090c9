// Stand-in for the toggle-switch library's ToggleableView, under the shrinker's name d.d.a.a.e.a:
// a view with an on/off state that a tap flips, telling its listener.
package d.d.a.a.e;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class a extends View {
    protected boolean isOn;
    protected d.d.a.a.d.a onToggledListener;

    public a(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public boolean isOn() {
        return isOn;
    }

    /** Sets the state without telling the listener. */
    public void setOn(boolean on) {
        isOn = on;
        invalidate();
    }

    public void setOnToggledListener(d.d.a.a.d.a listener) {
        onToggledListener = listener;
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        setOn(!isOn);
        if (onToggledListener != null) {
            onToggledListener.a(this, isOn);
        }
        return handled;
    }
}
