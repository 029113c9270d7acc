/*
 * Boolean flags kept in the private insulin_calculator file. getInstance builds a new wrapper on
 * every call, and since all wrappers open the same file, what one writes the others read.
 */
package app.insulin.calc.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored flags. Every instance reads and writes the same SharedPreferences file.
 */
public class PreferenceHelper {

    public static final String PREFERENCES_NAME = "insulin_calculator";

    public final SharedPreferences preferences;

    private PreferenceHelper(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static PreferenceHelper getInstance(Context context) {
        return new PreferenceHelper(context);
    }

    public void put(String key, boolean value) {
        // apply updates memory at once and disk in the background, so a read right after this sees
        // the new value.
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * False when the key was never stored.
     */
    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }
}
