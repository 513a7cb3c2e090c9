/*
 * Records a switch's state on every flip and, only for switches built with a permission, asks for
 * that permission when switched on. Several switches can share this class, each writing its own
 * key into the same "abc" file.
 */
package app.common.ui.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.github.angads25.toggle.interfaces.OnToggledListener;
import com.github.angads25.toggle.model.ToggleableView;

/**
 * A flash switch: stores its state as "true"/"false" under its key in the "abc" preferences and,
 * when switched on, asks for the permission its alert needs if that is not granted yet.
 */
public class FlashToggleListener implements OnToggledListener {
    public final Activity activity;
    public final String key;
    public final String permission;

    /**
     * This form stores under "flashDPA" and carries no permission, so switching it on never asks
     * for one.
     */
    public FlashToggleListener(Activity activity) {
        this(activity, "flashDPA", null);
    }

    public FlashToggleListener(Activity activity, String key, String permission) {
        this.activity = activity;
        this.key = key;
        this.permission = permission;
    }

    @Override
    public void onSwitched(ToggleableView toggleableView, boolean isOn) {
        // Written with apply, so the disk write finishes in the background; readers must use
        // getString and compare against "true", since no boolean is stored.
        activity.getSharedPreferences("abc", Context.MODE_PRIVATE).edit().putString(key, String.valueOf(isOn)).apply();
        // Switching off, or having the permission already, asks for nothing; request code 1 tags
        // the answer in the activity's callback.
        if (isOn && permission != null && activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{permission}, 1);
        }
    }
}
