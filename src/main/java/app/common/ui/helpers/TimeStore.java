/*
 * Wraps the "abc" preferences file for int values, opening it once in the constructor and reusing
 * it for every read and write.
 */
package app.common.ui.helpers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps ints, such as the "mytime" of the last interstitial, in the "abc" preferences.
 */
public class TimeStore {
    public final SharedPreferences preferences;

    public TimeStore(Context context) {
        preferences = context.getSharedPreferences("abc", Context.MODE_PRIVATE);
    }

    public int getInt(String key) {
        // A key that was never written reads as 0.
        return preferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        // apply updates the in-memory value at once and writes to disk in the background.
        preferences.edit().putInt(key, value).apply();
    }
}
